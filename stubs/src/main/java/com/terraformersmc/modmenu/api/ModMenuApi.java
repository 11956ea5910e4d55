// Stand-in for Mod Menu's API: Mod Menu asks each "modmenu" entrypoint for its settings screen factory.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
