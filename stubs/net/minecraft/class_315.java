// Stand-in for Minecraft's game options.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class class_315 {
    private final class_7172<Boolean> toggleCrouch = new class_7172<>(false);
    private final class_7172<Boolean> toggleSprint = new class_7172<>(false);

    public class_7172<Boolean> method_42449() {
        return this.toggleCrouch;
    }

    public class_7172<Boolean> method_42450() {
        return this.toggleSprint;
    }

    public void method_1640() {
        try {
            // Writes only these two options to options.txt in the working directory; the game
            // writes every option.
            Files.writeString(Path.of("options.txt"), "toggleCrouch:" + this.toggleCrouch.method_41753()
                    + "\ntoggleSprint:" + this.toggleSprint.method_41753() + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
