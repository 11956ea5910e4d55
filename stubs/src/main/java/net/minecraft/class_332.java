// Stand-in for Minecraft's draw context. It draws nothing: it records each call as a line (what,
// where, colour) for the stand-in game to print and the tests to read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_332 {
    public final List<String> calls = new ArrayList<>();

    public void method_25294(int x0, int y0, int x1, int y1, int argb) {
        calls.add(String.format("fill %d %d %d %d %08X", x0, y0, x1, y1, argb));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        calls.add("item " + stack.name() + " " + x + " " + y);
    }

    public void method_51431(class_310.Font font, class_1799 stack, int x, int y) {
        calls.add("overlay " + stack.name() + " " + x + " " + y);
    }

    public void method_51433(class_310.Font font, String text, int x, int y, int argb, boolean shadow) {
        calls.add(String.format("text %s %d %d %08X%s", text, x, y, argb, shadow ? " shadow" : ""));
    }
}
