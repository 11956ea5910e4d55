/*
 * Client entry point that attaches ArmorHudRenderer.render to the HUD directly after the vanilla
 * hotbar element, under a layer id built from MOD_ID and "armor_hud".
 */
package com.example;

import com.example.client.ArmorHudRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public class TemplateModClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {

        // Register the HUD renderer so it draws after the hotbar.
        final class_2960 LAYER_ID = class_2960.method_60655(TemplateMod.MOD_ID, "armor_hud");
        // Because the element follows the hotbar, it is drawn after the hotbar and can sit over
        // it.
        HudElementRegistry.attachElementAfter(VanillaHudElements.HOTBAR, LAYER_ID, ArmorHudRenderer::render);
    }
}
