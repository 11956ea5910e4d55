// The stand-in game. It plays the host's part, Fabric Loader, Minecraft's client and Mod Menu, so
// the mod's jobs can be run by hand: it starts the entrypoints of fabric.mod.json, then carries out
// one command a line from standard input and prints what came of it (see README.md).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.Widget;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_9779;

public final class Game {
    public static void main(String[] args) throws IOException {
        for (ModInitializer entrypoint : entrypoints("main", ModInitializer.class)) entrypoint.onInitialize();
        for (ClientModInitializer entrypoint : entrypoints("client", ClientModInitializer.class)) entrypoint.onInitializeClient();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            try {
                run(class_310.method_1551(), line.trim());
            } catch (RuntimeException e) {
                System.out.println("cannot run '" + line.trim() + "': " + e);
            }
        }
    }

    /** Creates the classes that fabric.mod.json lists under the entrypoint key, as the loader does. */
    public static <T> List<T> entrypoints(String key, Class<T> type) {
        try (Reader reader = new InputStreamReader(Game.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            List<T> found = new ArrayList<>();
            // A key missing from the file makes getAsJsonArray return null and the loop throw,
            // where Fabric Loader's getEntrypoints gives an empty list; each entry here must be a
            // plain class-name string.
            for (JsonElement name : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                // Each call makes fresh instances through the no-argument constructor. Fabric
                // Loader's Java adapter also accepts Class::member references and object entries
                // with a value key.
                found.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
            }
            return found;
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The widget of the current screen, of that type, whose label starts with the given text. */
    public static <T extends Widget> T widget(class_310 client, String label, Class<T> type) {
        if (client.screen != null) {
            for (Widget widget : client.screen.widgets) {
                if (type.isInstance(widget) && widget.label.toString().startsWith(label)) return type.cast(widget);
            }
        }
        throw new IllegalArgumentException("no " + type.getSimpleName() + " labelled " + label);
    }

    private static void run(class_310 client, String line) {
        String[] words = line.split("\\s+");
        String rest = line.substring(words[0].length()).trim();
        switch (words[0]) {
            case "size" -> {
                client.window.width = Integer.parseInt(words[1]);
                client.window.height = Integer.parseInt(words[2]);
                System.out.println("window " + client.window.width + " x " + client.window.height);
            }
            case "wear" -> {
                class_1799 stack = new class_1799(words[2], Integer.parseInt(words[3]), Integer.parseInt(words[4]));
                client.field_1724.slots.put(class_1304.valueOf(words[1]), stack);
                System.out.println(words[1] + ": " + stack);
            }
            case "remove" -> {
                client.field_1724.slots.remove(class_1304.valueOf(words[1]));
                System.out.println(words[1] + ": empty");
            }
            case "hide" -> {
                client.field_1690.field_1842 = !client.field_1690.field_1842;
                System.out.println("Hide GUI: " + (client.field_1690.field_1842 ? "ON" : "OFF"));
            }
            case "render" -> {
                class_332 graphics = new class_332();
                HudElementRegistry.renderAll(graphics, new class_9779());
                System.out.println(graphics.calls.isEmpty() ? "nothing drawn" : String.join("\n", graphics.calls));
            }
            case "menu" -> {
                for (ModMenuApi entrypoint : entrypoints("modmenu", ModMenuApi.class)) {
                    client.method_1507(entrypoint.getModConfigScreenFactory().create(client.screen));
                }
                printScreen(client);
            }
            case "click" -> {
                widget(client, rest, class_4185.class).press();
                printScreen(client);
            }
            case "slide" -> {
                String label = rest.substring(0, rest.lastIndexOf(' ')).trim();
                widget(client, label, class_357.class).slide(Double.parseDouble(words[words.length - 1]));
                printScreen(client);
            }
            case "esc" -> {
                if (client.screen == null) throw new IllegalStateException("no screen is open");
                client.screen.method_25419();
                printScreen(client);
            }
            default -> System.out.println("unknown command: " + words[0]);
        }
    }

    private static void printScreen(class_310 client) {
        if (client.screen == null) {
            System.out.println("no screen is open");
            return;
        }
        System.out.println("screen " + client.screen.title);
        for (Widget widget : client.screen.widgets) {
            System.out.println("  [" + widget.label + "] x " + widget.x + " y " + widget.y + " w " + widget.width);
        }
    }
}
