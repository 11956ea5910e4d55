// Stand-in for Minecraft's client: the player, the options, the window, the text renderer and the
// current screen. The stand-in game and the tests set them.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public final class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public Player field_1724 = new Player();
    public final Options field_1690 = new Options();
    public final Font field_1772 = new Font();
    public final Window window = new Window();
    public class_437 screen;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public Window method_22683() {
        return window;
    }

    /** Sets the current screen and initialises it at the window's size. */
    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, window.width, window.height);
    }

    public static final class Player {
        public final Map<class_1304, class_1799> slots = new EnumMap<>(class_1304.class);

        public class_1799 method_6118(class_1304 slot) {
            return slots.getOrDefault(slot, class_1799.EMPTY);
        }
    }

    public static final class Options {
        /** Hide GUI. */
        public boolean field_1842;
    }

    public static final class Window {
        public int width = 480;
        public int height = 270;

        public int method_4486() {
            return width;
        }

        public int method_4502() {
            return height;
        }
    }

    public static final class Font {
        /** Six pixels a character: five for the glyph, one to the next. */
        public int method_1727(String text) {
            return text.length() * 6;
        }
    }
}
