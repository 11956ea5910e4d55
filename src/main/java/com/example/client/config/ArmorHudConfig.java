/*
 * Holds the HUD options in one lazily created shared instance. The first get() reads it from a
 * pretty-printed JSON file in the Fabric config directory, and save() writes it back. The screen
 * and the renderer read and change the public fields directly, so edits take effect at once but
 * reach disk only through save(). A missing, unreadable or empty file gives defaults.
 */
package com.example.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public final class ArmorHudConfig {
    private static final String FILE_NAME = "armorhud.json";
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Null until the first get(); save() does nothing while it is null.
     */
    private static ArmorHudConfig instance;

    // UI options
    public boolean enabled = true;
    public boolean showBoxes = true;
    public boolean showText = true;
    public boolean textAbove = true;
    public boolean showPercent = false;
    public int boxAlpha = 220; // 0-255 (about 86% opaque by default)
    public boolean vertical = false;
    public boolean invertOrder = false;

    // Offsets and gap in normal GUI pixels (scaled by GUI scale)
    public int offsetX = 0;
    public int offsetY = 0;
    /**
     * The renderer treats 4 (its HUD_GAP) as the default and widens it in vertical layout, so
     * changing only this default also changes that behavior.
     */
    public int gap = 4;

    private ArmorHudConfig() {}

    public static ArmorHudConfig get() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    public static void save() {
        if (instance == null) return;
        Path path = configPath();
        // I/O errors are swallowed, so a failed save is silent and the in-memory values stay in
        // effect.
        try {
            Files.createDirectories(path.getParent());
            try (Writer writer = Files.newBufferedWriter(path)) {
                GSON.toJson(instance, writer);
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * These values must match the field initializers. The object is changed in place, so code that
     * already holds the instance sees the defaults.
     */
    public void resetDefaults() {
        this.enabled = true;
        this.showBoxes = true;
        this.showText = true;
        this.textAbove = true;
        this.showPercent = false;
        this.boxAlpha = 220;
        this.vertical = false;
        this.invertOrder = false;
        this.offsetX = 0;
        this.offsetY = 0;
        this.gap = 4;
    }

    private static ArmorHudConfig load() {
        Path path = configPath();
        if (Files.exists(path)) {
            try (Reader reader = Files.newBufferedReader(path)) {
                // Fields missing from the file keep their initializer values. A read or parse error
                // or a null result falls back to a fresh default object.
                ArmorHudConfig loaded = GSON.fromJson(reader, ArmorHudConfig.class);
                if (loaded != null) {
                    return loaded;
                }
            } catch (IOException | JsonParseException ignored) {
            }
        }
        return new ArmorHudConfig();
    }

    private static Path configPath() {
        // The path is resolved again on every call, not cached.
        return FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
    }
}
