package com.weldarex.hud;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/**
 * Displays quick fading on-screen notifications in the middle of the HUD.
 */
public final class HudNotifications {
    private static final int DISPLAY_TICKS = 40; // 2 seconds
    private static final int FADE_TICKS = 20; // 1 second

    /** Vertical offset from the bottom of the screen. */
    private static final int BASE_Y_OFFSET = 70;

    /** The single currently displayed notification, if any. */
    private ActiveNotification notification;

    /**
     * Hooks the HUD into client tick and render callbacks.
     */
    public void initialize() {
        ClientTickEvents.END_CLIENT_TICK.register(this::tick);
        HudRenderCallback.EVENT.register(this::render);
    }

    /**
     * Requests a new HUD message to be displayed (replacing any existing one).
     */
    public void show(class_2561 message) {
        this.notification = new ActiveNotification(message, DISPLAY_TICKS);
    }

    private void tick(class_310 client) {
        if (this.notification == null) {
            return;
        }

        // show() starts the count at 40. The message is cleared on the 40th end-of-tick decrement
        // and is never drawn with zero ticks left.
        this.notification.ticksRemaining--;
        if (this.notification.ticksRemaining <= 0) {
            this.notification = null;
        }
    }

    private void render(class_332 context, class_9779 tickCounter) {
        if (this.notification == null) {
            return;
        }

        final class_310 client = class_310.method_1551();
        // While client.field_1724 is null nothing is drawn, but tick() keeps counting down, so the
        // message can expire unseen.
        if (client.field_1724 == null) {
            return;
        }

        float alpha = 1.0f;
        // The fade is linear over the last 20 ticks. At 10 ticks left alpha is 0.5, giving an
        // alpha byte of round(127.5) = 128. The lowest drawn alpha is 1/20, giving 13.
        if (this.notification.ticksRemaining <= FADE_TICKS) {
            alpha = this.notification.ticksRemaining / (float) FADE_TICKS;
        }

        // Alpha goes in the top byte over white RGB, so full opacity gives 0xFFFFFFFF.
        final int color = (Math.round(alpha * 255f) << 24) | 0xFFFFFF;
        final class_327 textRenderer = client.field_1772;
        final int width = textRenderer.method_27525(this.notification.message);
        // Centred horizontally. Text wider than the screen gets a negative x.
        final int x = (context.method_51421() - width) / 2;
        final int y = context.method_51443() - BASE_Y_OFFSET;

        context.method_27535(textRenderer, this.notification.message, x, y, color);
    }

    /**
     * Lightweight record of an on-screen notification.
     */
    private static final class ActiveNotification {
        private final class_2561 message;
        private int ticksRemaining;

        private ActiveNotification(class_2561 message, int ticksRemaining) {
            this.message = message;
            this.ticksRemaining = ticksRemaining;
        }
    }
}
