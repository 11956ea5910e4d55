// Stand-in for Minecraft's button: pressing it runs its action with the button.
package net.minecraft;

public class class_4185 extends Widget {
    private final Action action;

    private class_4185(int x, int y, int width, int height, class_2561 label, Action action) {
        super(x, y, width, height, label);
        this.action = action;
    }

    public static Builder method_46430(class_2561 label, Action action) {
        return new Builder(label, action);
    }

    public void press() {
        action.onPress(this);
    }

    @FunctionalInterface
    public interface Action {
        void onPress(class_4185 button);
    }

    public static final class Builder {
        private final class_2561 label;
        private final Action action;
        /**
         * Position and size stay 0 unless method_46434 is called; Minecraft's builder starts with
         * width 150 and height 20.
         */
        private int x, y, width, height;

        private Builder(class_2561 label, Action action) {
            this.label = label;
            this.action = action;
        }

        public Builder method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, label, action);
        }
    }
}
