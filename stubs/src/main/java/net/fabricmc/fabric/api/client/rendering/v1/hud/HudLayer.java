// Stand-in for a Fabric API HUD element: one layer of the HUD, drawn each frame.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.class_332;
import net.minecraft.class_9779;

@FunctionalInterface
public interface HudLayer {
    void render(class_332 graphics, class_9779 deltaTracker);
}
