/*
 * Checks that fabric.mod.json lists exactly one main, one client and one modmenu entrypoint, and
 * that starting them in loader order places the mod's HUD layer directly after the vanilla hotbar.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.class_2960;
import org.junit.jupiter.api.Test;
import standin.Game;

class ModStartTest {
    @Test
    void entrypointsStartAndTheHudLayerFollowsTheHotbar() {
        List<ModInitializer> main = Game.entrypoints("main", ModInitializer.class);
        List<ClientModInitializer> client = Game.entrypoints("client", ClientModInitializer.class);
        assertEquals(1, main.size());
        assertEquals(1, client.size());
        assertEquals(1, Game.entrypoints("modmenu", ModMenuApi.class).size());

        main.forEach(ModInitializer::onInitialize);
        client.forEach(ClientModInitializer::onInitializeClient);
        // The registry starts with only the hotbar, and attachElementAfter inserts right behind
        // its anchor, so this exact list holds only if the client entrypoint registered a single
        // layer.
        assertEquals(List.of(VanillaHudElements.HOTBAR, class_2960.method_60655("armor-glance", "armor_hud")), HudElementRegistry.ids());
    }
}
