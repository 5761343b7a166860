// Stand-in for Minecraft's draw context: prints what it draws.
package net.minecraft;

public final class class_332 {
    private final int width;
    private final int height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() {
        return this.width;
    }

    public int method_51443() {
        return this.height;
    }

    public void method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
        // Prints instead of drawing, with the ARGB color as eight hex digits.
        System.out.printf("%s x=%d y=%d color=%08X%n", text, x, y, color);
    }
}
