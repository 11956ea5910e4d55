package com.example;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TemplateMod implements ModInitializer {
	/**
	 * Also used as the logger name and as the namespace of the HUD layer id registered in
	 * TemplateModClient.
	 */
	public static final String MOD_ID = "armor-glance";

    // This logger is used to write text to the console and the log file.
    // It is considered best practice to use your mod id as the logger's name.
    // That way, it's clear which mod wrote info, warnings, and errors.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// This code runs as soon as Minecraft is in a mod-load-ready state.
		// However, some things (like resources) may still be uninitialized.
		// Proceed with mild caution.

		// The HUD renderer and Mod Menu integration are initialized on the client side.

		LOGGER.info("Hello Fabric world!");
	}
}
