package com.weldarex.keybinds;

import com.weldarex.options.ToggleOptionManager;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

/**
 * Registers and manages all keybinds supplied by the mod.
 */
public final class KeybindManager {

    private KeybindManager() {
    }

    private static final String CATEGORY = "key.categories.togglesp";

    /** Unbound by default; switches sneak between hold and toggle. */
    private static final class_304 TOGGLE_SNEAK_MODE = new class_304(
            "key.togglesp.toggle_sneak_mode",
            class_3675.class_307.field_1668,
            -1,
            CATEGORY);

    /** Unbound by default; switches sprint between hold and toggle. */
    private static final class_304 TOGGLE_SPRINT_MODE = new class_304(
            "key.togglesp.toggle_sprint_mode",
            class_3675.class_307.field_1668,
            -1,
            CATEGORY);

    /**
     * Registers the keybindings with Fabric and attaches a client tick listener.
     */
    public static void initialize() {
        KeyBindingHelper.registerKeyBinding(TOGGLE_SNEAK_MODE);
        KeyBindingHelper.registerKeyBinding(TOGGLE_SPRINT_MODE);

        // Each true result flips the mode once and replaces the HUD message. Two true results in
        // one tick return the mode to where it started.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (TOGGLE_SNEAK_MODE.method_1436()) {
                ToggleOptionManager.toggleSneak();
            }

            // Sneak results are handled before sprint in the same tick, so a sprint message
            // replaces a sneak message shown in that tick.
            while (TOGGLE_SPRINT_MODE.method_1436()) {
                ToggleOptionManager.toggleSprint();
            }
        });
    }
}
