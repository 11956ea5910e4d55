/*
 * Builds a two-column settings screen. Its buttons and sliders write straight into the shared
 * ArmorHudConfig through getter and setter lambdas, so the HUD changes as soon as a value changes.
 * Each toggle flips a boolean and relabels itself, and IntSlider maps its 0..1 position onto an
 * integer range. Reset restores the defaults and opens a fresh screen so the widgets show them.
 * Done calls method_25419, which saves the file and returns to the parent screen.
 */
package com.example.client.screen;

import com.example.client.config.ArmorHudConfig;

import java.util.function.BooleanSupplier;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ArmorHudConfigScreen extends class_437 {
    private final class_437 parent;
    private final ArmorHudConfig config;

    /**
     * Boolean counterpart of IntConsumer, letting toggleButton write a config field through a
     * lambda.
     */
    private @FunctionalInterface interface BoolConsumer { void accept(boolean value); }

    public ArmorHudConfigScreen(class_437 parent, ArmorHudConfig config) {
        super(class_2561.method_43470("Armor HUD"));
        this.parent = parent;
        this.config = config;
    }

    @Override
    protected void method_25426() {
        // Simple, readable layout with two columns and generous spacing
        int y = this.field_22790 / 4;
        // Row step between widgets; buttons are 20 tall, which leaves 4 pixels between rows.
        final int row = 24;
        final int w = 200;

        // Horizontal position for columns
        final int gap = 12; // space between columns
        int colW = w; // each column width
        int totalW = colW * 2 + gap;
        // Centers both columns. For a width of 480, totalW is 412, so leftX is 34 and rightX is 34
        // + 200 + 12 = 246.
        int leftX = (this.field_22789 - totalW) / 2;
        int rightX = leftX + colW + gap;

        // Row 1
        this.method_37063(toggleButton(leftX, y, colW, "HUD On/Off", () -> config.enabled, v -> config.enabled = v));
        this.method_37063(toggleButton(rightX, y, colW, "Vertical Layout", () -> config.vertical, v -> config.vertical = v));
        y += row;

        // Row 2
        this.method_37063(toggleButton(leftX, y, colW, "Reverse Order", () -> config.invertOrder, v -> config.invertOrder = v));
        this.method_37063(toggleButton(rightX, y, colW, "Show Numbers", () -> config.showText, v -> config.showText = v));
        y += row;

        // Row 3
        this.method_37063(toggleButton(leftX, y, colW, "Use %", () -> config.showPercent, v -> config.showPercent = v));
        this.method_37063(toggleButton(rightX, y, colW, "Numbers Above", () -> config.textAbove, v -> config.textAbove = v));
        y += row + 6;

        // Slot boxes toggle
        this.method_37063(toggleButton(leftX, y, colW, "Slot Boxes", () -> config.showBoxes, v -> config.showBoxes = v));
        y += row;

        // Sliders (positioning and spacing)
        this.method_37063(new IntSlider(leftX, y, colW, 20, "Move Left/Right", -200, 200, () -> config.offsetX, v -> config.offsetX = v));
        this.method_37063(new IntSlider(rightX, y, colW, 20, "Move Up/Down", -100, 100, () -> config.offsetY, v -> config.offsetY = v));
        y += row;

        this.method_37063(new IntSlider(leftX, y, colW, 20, "Space Between", 0, 12, () -> config.gap, v -> config.gap = v));
        // Writes boxAlpha, which the renderer uses as the alpha byte of the box colors: 0 is fully
        // transparent and 255 is opaque.
        this.method_37063(new IntSlider(rightX, y, colW, 20, "Box Transparency", 0, 255, () -> config.boxAlpha, v -> config.boxAlpha = v));

        // Bottom buttons: Reset (left) and Done (right)
        int bottomY = this.field_22790 - 28;
        // resetDefaults changes the shared instance now. The new screen keeps this.parent, so Done
        // still returns where the user came from and saves then.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Reset"), b -> {
            config.resetDefaults();
            // Recreate screen so sliders/toggles visually reset
            this.field_22787.method_1507(new ArmorHudConfigScreen(this.parent, this.config));
        }).method_46434(this.field_22789 / 2 - w - 6, bottomY, w, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), b -> this.method_25419())
            .method_46434(this.field_22789 / 2 + 6, bottomY, w, 20).method_46431());
    }

    @Override
    public void method_25419() {
        ArmorHudConfig.save();
        this.field_22787.method_1507(parent);
    }

    /**
     * The label and the new value both come from the getter at press time, not from a copy kept in
     * the button, so the toggle stays correct even if the field changed elsewhere.
     */
    private class_4185 toggleButton(int x, int y, int w, String label, BooleanSupplier getter, BoolConsumer setter) {
        class_2561 msg = class_2561.method_43470(label + ": " + (getter.getAsBoolean() ? "ON" : "OFF"));
        return class_4185.method_46430(msg, b -> {
            boolean newVal = !getter.getAsBoolean();
            setter.accept(newVal);
            b.method_25355(class_2561.method_43470(label + ": " + (newVal ? "ON" : "OFF")));
        }).method_46434(x, y, w, 20).method_46431();
    }

    private static final class IntSlider extends class_357 {
        private final String label;
        private final int min;
        private final int max;
        private final IntSupplier getter;
        private final IntConsumer setter;

        private IntSlider(int x, int y, int width, int height, String label, int min, int max, IntSupplier getter, IntConsumer setter) {
            // Starts at 0; the real position is set below, once min and max are stored, because
            // normalize needs them.
            super(x, y, width, height, class_2561.method_43473(), 0D);
            this.label = label;
            this.min = min;
            this.max = max;
            this.getter = getter;
            this.setter = setter;
            // For example, offsetX 50 in -200..200 gives (50 + 200) / 400 = 0.625.
            this.field_22753 = normalize(getter.getAsInt());
            // Run once here so the label shows the value before the slider is first touched.
            method_25346();
        }

        @Override
        protected void method_25346() {
            this.method_25355(class_2561.method_43470(label + ": " + getValue()));
        }

        /**
         * Runs when the slider value changes and stores the rounded integer, not the raw 0..1
         * position.
         */
        @Override
        protected void method_25344() {
            int val = getValue();
            setter.accept(val);
        }

        private int getValue() {
            // For example, position 0.625 in -200..200 gives -200 + 400 * 0.625 = 50; rounding
            // lets every integer in the range be reached.
            return (int)Math.round(min + (max - min) * this.field_22753);
        }

        private double normalize(int val) {
            // Guards against dividing by zero when the range is empty.
            if (max == min) return 0D;
            return Math.min(1D, Math.max(0D, (val - min) / (double)(max - min)));
        }
    }
}
