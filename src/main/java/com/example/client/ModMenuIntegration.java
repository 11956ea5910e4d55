/*
 * Gives Mod Menu a factory that opens ArmorHudConfigScreen for this mod.
 */
package com.example.client;

import com.example.client.config.ArmorHudConfig;
import com.example.client.screen.ArmorHudConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Each call builds a new screen, but all screens edit the one shared config from get().
        return parent -> new ArmorHudConfigScreen(parent, ArmorHudConfig.get());
    }
}
