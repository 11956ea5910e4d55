// Stand-in for the widget base of Minecraft's buttons and sliders: a label, a place and a size.
package net.minecraft;

public abstract class Widget {
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public class_2561 label;

    protected Widget(int x, int y, int width, int height, class_2561 label) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.label = label;
    }

    public void method_25355(class_2561 label) {
        this.label = label;
    }
}
