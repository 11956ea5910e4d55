/*
 * Draws frames through the HUD registry after the client entrypoint has registered the mod's layer
 * once, and checks the draw calls that class_332 records for placement, order, text and box
 * colour. Each test starts from default config, a fresh player wearing nothing and Hide GUI off;
 * wear() gives an item 250 max damage with 150 taken, so 100 is left.
 */
package com.example.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.client.config.ArmorHudConfig;

import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Game;

/** Frames drawn through the layer the client entrypoint registers, on the default 480 x 270 window. */
class ArmorHudRendererTest {
    /**
     * Both are process-wide singletons that the registered layer reads, so reset() must restore
     * them before every test.
     */
    private final class_310 client = class_310.method_1551();
    private final ArmorHudConfig config = ArmorHudConfig.get();

    /**
     * The registry is static and attachElementAfter adds another entry on every call, so the
     * entrypoint runs once per class; running it per test would stack duplicate layers.
     */
    @BeforeAll
    static void start() {
        Game.entrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    @BeforeEach
    void reset() {
        config.resetDefaults();
        client.field_1724 = new class_310.Player();
        client.field_1690.field_1842 = false;
    }

    private void wear(class_1304 slot, String name) {
        client.field_1724.slots.put(slot, new class_1799(name, 250, 150));
    }

    private List<String> frame() {
        class_332 graphics = new class_332();
        HudElementRegistry.renderAll(graphics, new class_9779());
        return graphics.calls;
    }

    private List<String> lines(String kind) {
        return frame().stream().filter(call -> call.startsWith(kind + " ")).collect(Collectors.toList());
    }

    @Test
    void drawsEachWornPieceWithBoxItemOverlayAndDurability() {
        wear(class_1304.field_6166, "boots");
        wear(class_1304.field_6172, "leggings");
        wear(class_1304.field_6174, "chestplate");
        wear(class_1304.field_6169, "helmet");
        List<String> calls = frame();
        assertEquals(20, calls.size());
        // The outer box 67..87 by 250..270 is the 16-pixel item at 69, 252 widened by 2, and the
        // inner box is 1 pixel in. DC is the default alpha 220. The text 100 is 250 minus 150,
        // centred on 77 with width 3 × 6 = 18, so x 68, and 10 above the item.
        assertEquals(List.of("fill 67 250 87 270 DC3A3A3A", "fill 68 251 86 269 DC1B1B1B", "item boots 69 252",
                "overlay boots 69 252", "text 100 68 242 FFFFFFFF shadow"), calls.subList(0, 5));
        // Left to right in slot order, 20 apart: 16 for the item plus the default gap 4.
        assertEquals(List.of("item boots 69 252", "item leggings 89 252", "item chestplate 109 252", "item helmet 129 252"), lines("item"));
    }

    @Test
    void drawsNothingWithoutPlayerWithHideGuiWhenDisabledOrWithNothingWorn() {
        assertEquals(List.of(), frame());
        wear(class_1304.field_6169, "helmet");
        client.field_1690.field_1842 = true;
        assertEquals(List.of(), frame());
        client.field_1690.field_1842 = false;
        config.enabled = false;
        assertEquals(List.of(), frame());
        config.enabled = true;
        client.field_1724 = null;
        assertEquals(List.of(), frame());
    }

    @Test
    void emptySlotsLeaveNoGapAndReverseOrderFlipsTheRow() {
        wear(class_1304.field_6166, "boots");
        wear(class_1304.field_6174, "chestplate");
        // The row still ends at 145 (129 + 16), so missing pieces shift the rest right instead of
        // leaving holes.
        assertEquals(List.of("item boots 109 252", "item chestplate 129 252"), lines("item"));
        config.invertOrder = true;
        assertEquals(List.of("item chestplate 109 252", "item boots 129 252"), lines("item"));
    }

    @Test
    void verticalLayoutStacksUpwardAndWidensOnlyTheDefaultGap() {
        wear(class_1304.field_6166, "boots");
        wear(class_1304.field_6172, "leggings");
        config.vertical = true;
        // Steps go upward: 28 = 16 + 12 for the default gap 4, 21 = 16 + 5 for gap 5, and 16 for
        // gap -3, so the step never drops below the item height.
        assertEquals(List.of("item boots 129 249", "item leggings 129 221"), lines("item"));
        config.gap = 5;
        assertEquals(List.of("item boots 129 249", "item leggings 129 228"), lines("item"));
        config.gap = -3;
        assertEquals(List.of("item boots 129 249", "item leggings 129 233"), lines("item"));
    }

    @Test
    void durabilityTextShowsNumberOrPercentAboveOrBelowOrNotAtAll() {
        wear(class_1304.field_6169, "helmet");
        assertEquals(List.of("text 100 128 242 FFFFFFFF shadow"), lines("text"));
        config.showPercent = true;
        config.textAbove = false;
        // 100 of 250 is 40%. Below puts the text at 269, 17 under the item's top at 252, and x 128
        // centres 18 pixels on 137.
        assertEquals(List.of("text 40% 128 269 FFFFFFFF shadow"), lines("text"));
        config.showText = false;
        assertEquals(List.of(), lines("text"));
        config.showText = true;
        // Max damage 0 makes method_7963 false, so no text is drawn, but the item still is.
        client.field_1724.slots.put(class_1304.field_6169, new class_1799("pumpkin", 0, 0));
        assertEquals(List.of(), lines("text"));
        assertEquals(List.of("item pumpkin 129 252"), lines("item"));
    }

    @Test
    void boxAlphaIsClampedAndBoxesCanBeTurnedOff() {
        wear(class_1304.field_6169, "helmet");
        config.boxAlpha = 300;
        // 300 must clamp to FF and -5 to 00; index 1 is the inner box.
        assertTrue(lines("fill").get(0).endsWith(" FF3A3A3A"));
        config.boxAlpha = -5;
        assertTrue(lines("fill").get(1).endsWith(" 001B1B1B"));
        config.showBoxes = false;
        assertEquals(List.of(), lines("fill"));
    }
}
