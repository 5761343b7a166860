// Stand-in for Minecraft's key binding.
package net.minecraft;

public final class class_304 {
    public final String translationKey;
    private int presses;

    /**
     * Type, code and category are dropped; the game keeps them for key lookup and the controls
     * screen.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
    }

    public void press() {
        this.presses++;
    }

    public boolean method_1436() {
        if (this.presses == 0) {
            return false;
        }
        this.presses--;
        return true;
    }
}
