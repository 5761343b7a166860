// Stand-in for Minecraft's translatable text.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2561 {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String key;

    private class_2561(String key) {
        this.key = key;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key);
    }

    @Override
    public String toString() {
        // Returns the translation or the key, where the game's toString gives a debug form.
        return LANGUAGE.getOrDefault(this.key, this.key);
    }
}
