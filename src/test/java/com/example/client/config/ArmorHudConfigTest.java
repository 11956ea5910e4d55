/*
 * Exercises loading and saving of the shared ArmorHudConfig against armorhud.json in the config
 * folder. A partial file keeps defaults for absent keys, a save reloads to the same values, and an
 * empty, missing or malformed file yields defaults. forget() clears the private static instance by
 * reflection, before each test and mid-test, so that get() rereads the file instead of returning
 * the cached object.
 */
package com.example.client.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ArmorHudConfigTest {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("armorhud.json");

    /** Drops the shared instance, so that the next get() loads the file again. */
    @BeforeEach
    void forget() throws Exception {
        Field instance = ArmorHudConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Files.createDirectories(FILE.getParent());
    }

    @Test
    void loadsTheFileKeepingDefaultsForMissingFieldsAndSavesWhatLoadsBack() throws Exception {
        Files.writeString(FILE, "{\"vertical\": true, \"gap\": 7}");
        ArmorHudConfig config = ArmorHudConfig.get();
        assertTrue(config.vertical);
        assertEquals(7, config.gap);
        assertTrue(config.enabled);
        assertEquals(220, config.boxAlpha);

        config.offsetX = -30;
        config.showPercent = true;
        ArmorHudConfig.save();
        // Dropping the instance here is what makes back a fresh load; assertNotSame guards that,
        // and comparing Gson output covers every serialised field at once.
        forget();
        ArmorHudConfig back = ArmorHudConfig.get();
        assertNotSame(config, back);
        assertEquals(new Gson().toJson(config), new Gson().toJson(back));
    }

    @Test
    void emptyMissingOrMalformedFileGivesDefaultsAndNothingIsSavedBeforeGet() throws Exception {
        // With the file gone and no instance loaded yet, save() must leave the disk untouched.
        Files.deleteIfExists(FILE);
        ArmorHudConfig.save();
        assertFalse(Files.exists(FILE));
        assertDefaults(ArmorHudConfig.get());

        Files.writeString(FILE, "");
        forget();
        assertDefaults(ArmorHudConfig.get());

        Files.writeString(FILE, "{\"gap\": 7,");
        forget();
        assertDefaults(ArmorHudConfig.get());
    }

    private static void assertDefaults(ArmorHudConfig config) {
        String loaded = new Gson().toJson(config);
        // resetDefaults mutates the loaded object, so the JSON taken before it is compared with
        // pure defaults.
        config.resetDefaults();
        assertEquals(new Gson().toJson(config), loaded);
    }
}
