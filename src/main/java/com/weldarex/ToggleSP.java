package com.weldarex;

import com.weldarex.hud.HudNotifications;
import com.weldarex.keybinds.KeybindManager;

import net.fabricmc.api.ClientModInitializer;

/**
 * Entrypoint for the client-side mod.
 * Registers the HUD renderer and keybindings.
 */
public final class ToggleSP implements ClientModInitializer {
    /**
     * One shared instance, so toggles from the keybind listener and the HUD callbacks use the same
     * notification slot.
     */
    private static final HudNotifications HUD = new HudNotifications();

    /**
     * Shared access point for HUD notifications.
     */
    public static HudNotifications getHud() {
        return HUD;
    }

    @Override
    public void onInitializeClient() {
        HUD.initialize();
        KeybindManager.initialize();
    }
}
