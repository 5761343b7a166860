/*
 * Drives the mod end to end through the stub launcher, which loads its client entrypoints once;
 * each test then feeds key names to Launcher.tick and reads back what the HUD printed. The client,
 * its options and the bindings are static singletons shared by all tests, so reset puts back a
 * player, clears both toggle options and captures System.out before each test, and restore hands
 * the real stream back.
 */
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

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.Launcher;
import net.minecraft.class_310;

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
    static void load() throws Exception {
        Launcher.load();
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

    /**
     * Clears the buffer first, so the result holds only the lines drawn during this one tick; with
     * no keys the joined line is empty and presses nothing.
     */
    private String tick(String... keys) {
        this.drawn.reset();
        Launcher.tick(String.join(" ", keys));
        return this.drawn.toString().trim();
    }

    @Test
    void manifestEntrypointRegistersBothKeysWithTheHost() {
        assertEquals(List.of(SNEAK, SPRINT), KeyBindingHelper.BINDINGS.stream().map(binding -> binding.translationKey).toList());
    }

    /**
     * Each press must both flip the option, which is then saved to options.txt, and show the new
     * mode; the second press returns it to Hold.
     */
    private void assertToggles(String key, String saved, String toggle, String hold) throws Exception {
        assertTrue(tick(key).startsWith(toggle + " x="));
        assertTrue(Files.readString(Path.of("options.txt")).contains(saved + ":true"));
        assertTrue(tick(key).startsWith(hold + " x="));
        assertTrue(Files.readString(Path.of("options.txt")).contains(saved + ":false"));
    }

    @Test
    void sneakKeyFlipsSneakModeAndSaysSo() throws Exception {
        assertToggles(SNEAK, "toggleCrouch", "Sneak: Toggle", "Sneak: Hold");
    }

    @Test
    void sprintKeyFlipsSprintModeAndSaysSo() throws Exception {
        assertToggles(SPRINT, "toggleSprint", "Sprint: Toggle", "Sprint: Hold");
    }

    @Test
    void pressesInOneTickFlipOnceEachAndSprintIsShownLast() {
        // Two presses in one tick are consumed one at a time, so sneak mode flips twice and ends
        // false.
        tick(SNEAK, SNEAK);
        assertFalse(this.client.field_1690.method_42449().method_41753());
        assertTrue(tick(SNEAK, SPRINT).startsWith("Sprint: Toggle x="));
    }

    @Test
    void messageIsCentredThenFadesOverItsLastTwentyTicks() {
        // The 13 characters are 6 pixels each on a 427-wide screen, so x = (427 - 78) / 2 = 174.
        final String text = "Sneak: Toggle x=" + (427 - 13 * 6) / 2 + " y=170 color=";
        final List<String> frames = new ArrayList<>(List.of(tick(SNEAK)));
        for (int ticks = 1; ticks <= 40; ticks++) {
            frames.add(tick());
        }
        assertEquals(text + "FFFFFFFF", frames.get(0));
        assertEquals(text + "FFFFFFFF", frames.get(20));
        // Alpha falls only after tick 20: 0x80 at tick 30, 0x0D at tick 39, and nothing is drawn
        // by tick 40.
        assertEquals(text + "80FFFFFF", frames.get(30));
        assertEquals(text + "0DFFFFFF", frames.get(39));
        assertEquals("", frames.get(40));
    }

    @Test
    void messageIsHiddenWithoutPlayerAndStillRunsOut() {
        tick(SPRINT);
        // The press tick plus these 39 hidden ticks use up all 40, so bringing the player back
        // shows nothing.
        this.client.field_1724 = null;
        for (int ticks = 1; ticks < 40; ticks++) {
            assertEquals("", tick());
        }
        this.client.field_1724 = new Object();
        assertEquals("", tick());
    }
}
