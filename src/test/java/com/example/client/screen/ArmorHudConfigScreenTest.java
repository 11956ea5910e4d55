/*
 * Drives the settings screen that the modmenu factory builds over a parent screen: it presses
 * buttons and moves sliders found through Game.widget, then reads ArmorHudConfig's public fields
 * back by reflection. The client and the config are process-wide singletons, so each test resets
 * the config and opens a new screen. The screen is expected to edit that same config object, which
 * is why its fields change under the test.
 */
package com.example.client.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.client.config.ArmorHudConfig;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.Widget;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Game;

/** The screen made by the modmenu entrypoint's factory, set on the client over a parent screen. */
class ArmorHudConfigScreenTest {
    private final class_310 client = class_310.method_1551();
    private final ArmorHudConfig config = ArmorHudConfig.get();
    private final class_437 parent = new class_437(class_2561.method_43470("Mods")) {};

    @BeforeEach
    void open() {
        config.resetDefaults();
        ModMenuApi modMenu = Game.entrypoints("modmenu", ModMenuApi.class).get(0);
        // method_1507 runs the screen's init at the stub window's 480 x 270, which fills its
        // widget list.
        client.method_1507(modMenu.getModConfigScreenFactory().create(parent));
    }

    /**
     * Takes the first widget of the type whose label starts with the text, so a prefix such as
     * "Space" is enough.
     */
    private <T extends Widget> T widget(String label, Class<T> type) {
        return Game.widget(client, label, type);
    }

    private Object field(String name) throws ReflectiveOperationException {
        return ArmorHudConfig.class.getField(name).get(config);
    }

    @Test
    void togglesFlipTheirFieldAndLabelAndSlidersSetTheirs() throws Exception {
        Map<String, String> toggles = Map.of("HUD On/Off", "enabled", "Vertical Layout", "vertical", "Reverse Order", "invertOrder",
                "Show Numbers", "showText", "Use %", "showPercent", "Numbers Above", "textAbove", "Slot Boxes", "showBoxes");
        for (Map.Entry<String, String> toggle : toggles.entrySet()) {
            class_4185 button = widget(toggle.getKey(), class_4185.class);
            // Each toggle is pressed twice: the label must show the state after each press, and
            // the field ends where it started.
            for (int press = 0; press < 2; press++) {
                boolean was = (boolean) field(toggle.getValue());
                button.press();
                assertEquals(!was, field(toggle.getValue()), toggle.getKey());
                assertEquals(toggle.getKey() + ": " + (was ? "OFF" : "ON"), button.label.toString());
            }
        }
        Map<String, String> sliders = Map.of("Move Left/Right", "offsetX", "Move Up/Down", "offsetY", "Space Between", "gap", "Box Transparency", "boxAlpha");
        for (Map.Entry<String, String> slider : sliders.entrySet()) {
            widget(slider.getKey(), class_357.class).slide(0.25);
            assertEquals(slider.getKey() + ": " + field(slider.getValue()), widget(slider.getKey(), class_357.class).label.toString());
        }
        // At position 0.25 the expected values fit linear ranges: -200 + 0.25 × 400 = -100 for
        // offsetX, -100 + 0.25 × 200 = -50 for offsetY, and 0.25 × 255 for boxAlpha.
        assertEquals(-100, config.offsetX);
        assertEquals(-50, config.offsetY);
        assertEquals(3, config.gap);
        assertEquals(64, config.boxAlpha); // 63.75 rounds to the nearest
    }

    @Test
    void slidersClampStoredValuesOutOfTheirRange() {
        config.offsetX = 500;
        config.offsetY = -300;
        // Built directly on the given config after setting out-of-range values, the labels must
        // show 200 and -100, not the stored 500 and -300.
        client.method_1507(new ArmorHudConfigScreen(parent, config));
        assertEquals("Move Left/Right: 200", widget("Move Left", class_357.class).label.toString());
        assertEquals("Move Up/Down: -100", widget("Move Up", class_357.class).label.toString());
    }

    @Test
    void resetRestoresDefaultsOnANewScreenAndDoneSavesAndReturnsToTheParent() throws Exception {
        widget("Vertical", class_4185.class).press();
        widget("Space", class_357.class).slide(1);
        class_437 before = client.screen;
        widget("Reset", class_4185.class).press();
        // Reset is expected to set a new screen rather than relabel the old widgets, so the
        // widgets are looked up afresh below.
        assertNotSame(before, client.screen);
        assertEquals(false, config.vertical);
        assertEquals(4, config.gap);
        assertEquals("Vertical Layout: OFF", widget("Vertical", class_4185.class).label.toString());
        assertEquals("Space Between: 4", widget("Space", class_357.class).label.toString());

        Path file = FabricLoader.getInstance().getConfigDir().resolve("armorhud.json");
        // Deleting the file first shows that Done writes it; contains needs a space after the
        // colon in the saved JSON.
        Files.deleteIfExists(file);
        widget("Use %", class_4185.class).press();
        widget("Done", class_4185.class).press();
        assertSame(parent, client.screen);
        assertTrue(Files.readString(file).contains("\"showPercent\": true"));
    }
}
