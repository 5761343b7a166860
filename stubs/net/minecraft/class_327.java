// Stand-in for Minecraft's text renderer.
package net.minecraft;

public final class class_327 {
    public int method_27525(class_2561 text) {
        // Fixed 6 px per char, unlike real glyph widths.
        return text.toString().length() * 6;
    }
}
