package com.weldarex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_7172;
import net.minecraft.class_9779;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ToggleSPTest {
    private static final String SNEAK = "key.togglesp.toggle_sneak_mode";
    private static final String SPRINT = "key.togglesp.toggle_sprint_mode";

    private final class_310 client = class_310.method_1551();
    private final ByteArrayOutputStream drawn = new ByteArrayOutputStream();
    private final PrintStream out = System.out;

    @BeforeAll
    static void load() {
        new ToggleSP().onInitializeClient();
    }

    @BeforeEach
    void reset() {
        this.client.field_1724 = new Object();
        this.client.field_1690.method_42449().method_41748(false);
        this.client.field_1690.method_42450().method_41748(false);
        System.setOut(new PrintStream(this.drawn, true));
    }

    @AfterEach
    void restore() {
        System.setOut(this.out);
    }

    /** One client tick as the host runs it, returning what the HUD drew. */
    private String tick(String... keys) {
        for (String key : keys) {
            KeyBindingHelper.BINDINGS.stream().filter(binding -> binding.translationKey.equals(key)).forEach(binding -> binding.press());
        }
        this.drawn.reset();
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(this.client));
        HudRenderCallback.EVENT.listeners().forEach(listener -> listener.onHudRender(new class_332(427, 240), new class_9779()));
        return this.drawn.toString().trim();
    }

    private void assertToggles(String key, class_7172<Boolean> option, String saved, String toggle, String hold)
            throws Exception {
        assertTrue(tick(key).startsWith(toggle + " x="));
        assertTrue(option.method_41753());
        assertTrue(Files.readString(Path.of("options.txt")).contains(saved + ":true"));
        assertTrue(tick(key).startsWith(hold + " x="));
        assertTrue(Files.readString(Path.of("options.txt")).contains(saved + ":false"));
    }

    @Test
    void sneakKeyFlipsSneakModeAndSaysSo() throws Exception {
        assertToggles(SNEAK, this.client.field_1690.method_42449(), "toggleCrouch",
                "hud.togglesp.sneak.toggle", "hud.togglesp.sneak.hold");
    }

    @Test
    void sprintKeyFlipsSprintModeAndSaysSo() throws Exception {
        assertToggles(SPRINT, this.client.field_1690.method_42450(), "toggleSprint",
                "hud.togglesp.sprint.toggle", "hud.togglesp.sprint.hold");
    }

    @Test
    void pressesInOneTickFlipOnceEachAndSprintIsShownLast() {
        tick(SNEAK, SNEAK);
        assertFalse(this.client.field_1690.method_42449().method_41753());
        assertTrue(tick(SNEAK, SPRINT).startsWith("hud.togglesp.sprint.toggle x="));
    }

    @Test
    void messageIsCentredThenFadesOverItsLastTwentyTicks() {
        final String text = "hud.togglesp.sneak.toggle x=" + (427 - 25 * 6) / 2 + " y=170 color=";
        final List<String> frames = new ArrayList<>(List.of(tick(SNEAK)));
        for (int ticks = 1; ticks <= 40; ticks++) {
            frames.add(tick());
        }
        assertEquals(text + "FFFFFFFF", frames.get(0));
        assertEquals(text + "FFFFFFFF", frames.get(20));
        assertEquals(text + "80FFFFFF", frames.get(30));
        assertEquals(text + "0DFFFFFF", frames.get(39));
        assertEquals("", frames.get(40));
    }

    @Test
    void messageIsHiddenWithoutPlayerAndStillRunsOut() {
        tick(SPRINT);
        this.client.field_1724 = null;
        for (int ticks = 1; ticks < 40; ticks++) {
            assertEquals("", tick());
        }
        this.client.field_1724 = new Object();
        assertEquals("", tick());
    }
}
