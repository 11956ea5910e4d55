// Stand-in for Minecraft's slider: field_22753 is its place from 0 to 1.
package net.minecraft;

public abstract class class_357 extends Widget {
    protected double field_22753;

    protected class_357(int x, int y, int width, int height, class_2561 label, double value) {
        super(x, y, width, height, label);
        this.field_22753 = value;
    }

    /** Updates the label. */
    protected abstract void method_25346();

    /** Applies the value. */
    protected abstract void method_25344();

    /** Moves the slider as a drag does: sets the value within 0..1, applies it and updates the label. */
    public void slide(double value) {
        field_22753 = Math.max(0D, Math.min(1D, value));
        method_25344();
        method_25346();
    }
}
