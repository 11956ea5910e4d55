// Stand-in for Fabric API's HUD registry: keeps the HUD layers in draw order. The vanilla hotbar
// layer only holds its place and draws nothing.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class HudElementRegistry {
    private static final List<class_2960> IDS = new ArrayList<>(List.of(VanillaHudElements.HOTBAR));
    private static final List<HudLayer> LAYERS = new ArrayList<>(List.of((graphics, deltaTracker) -> {}));

    public static void attachElementAfter(class_2960 existingId, class_2960 id, HudLayer layer) {
        int at = IDS.indexOf(existingId) + 1;
        if (at == 0) throw new IllegalArgumentException("no HUD layer " + existingId);
        IDS.add(at, id);
        LAYERS.add(at, layer);
    }

    /** The layer ids in draw order. */
    public static List<class_2960> ids() {
        return List.copyOf(IDS);
    }

    /** Draws one frame: every layer in order. */
    public static void renderAll(class_332 graphics, class_9779 deltaTracker) {
        for (HudLayer layer : LAYERS) layer.render(graphics, deltaTracker);
    }
}
