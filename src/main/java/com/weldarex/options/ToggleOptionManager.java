package com.weldarex.options;

import com.weldarex.ToggleSP;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_7172;

/**
 * Handles flipping Minecraft options between their "hold" behaviour and the
 * "toggle" behaviour and communicates each change through the HUD.
 */
public final class ToggleOptionManager {
    private ToggleOptionManager() {
    }

    /**
     * Switches sneaking between hold and toggle, notifying the HUD of the new
     * state.
     */
    public static void toggleSneak() {
        final var client = class_310.method_1551();
        final var option = client.field_1690.method_42449();
        // The message reflects the value just written, not the previous one.
        final boolean isToggle = toggle(option, client);

        ToggleSP.getHud().show(
                class_2561.method_43471(isToggle ? "hud.togglesp.sneak.toggle" : "hud.togglesp.sneak.hold"));
    }

    /**
     * Switches sprinting between hold and toggle, notifying the HUD.
     */
    public static void toggleSprint() {
        final var client = class_310.method_1551();
        final var option = client.field_1690.method_42450();
        final boolean isToggle = toggle(option, client);

        ToggleSP.getHud().show(
                class_2561.method_43471(isToggle ? "hud.togglesp.sprint.toggle" : "hud.togglesp.sprint.hold"));
    }

    private static boolean toggle(class_7172<Boolean> option, class_310 client) {
        // The value after flipping: true means toggle mode, which picks the ".toggle" message key.
        final boolean newState = !option.method_41753();
        option.method_41748(newState);
        // Runs on every flip, after the new value is set.
        client.field_1690.method_1640();
        return newState;
    }
}
