// Stand-in for Minecraft's client.
package net.minecraft;

public final class class_310 {
    private static final class_310 INSTANCE = new class_310();

    /**
     * Holds any Object, not the game's player type; null still means no player.
     */
    public Object field_1724;
    public final class_327 field_1772 = new class_327();
    public final class_315 field_1690 = new class_315();

    public static class_310 method_1551() {
        return INSTANCE;
    }
}
