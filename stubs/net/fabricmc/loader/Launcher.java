// Stand-in for the game started with Fabric Loader: loads the mod, then runs one client tick per input line.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.Scanner;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class Launcher {
    public static void main(String[] args) throws Exception {
        load();
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); ) {
            tick(input.nextLine());
        }
    }

    public static void load() throws Exception {
        final JsonObject mod = read("fabric.mod.json");
        read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet()
                .forEach(entry -> class_2561.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        // Takes client entrypoints only as class-name strings; Fabric Loader also accepts object
        // entries naming an adapter.
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        class_310.method_1551().field_1724 = new Object();
    }

    public static void tick(String line) {
        for (String key : line.split(" ")) {
            KeyBindingHelper.BINDINGS.stream().filter(binding -> binding.translationKey.equals(key)).forEach(binding -> binding.press());
        }
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(class_310.method_1551()));
        // Renders the HUD once per tick on a fixed 427x240 screen; the game renders it every
        // frame.
        HudRenderCallback.EVENT.listeners().forEach(listener -> listener.onHudRender(new class_332(427, 240), new class_9779()));
    }

    private static JsonObject read(String resource) throws Exception {
        try (var reader = new InputStreamReader(Launcher.class.getResourceAsStream("/" + resource))) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
