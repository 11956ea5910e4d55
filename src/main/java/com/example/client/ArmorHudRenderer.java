package com.example.client;

import com.example.client.config.ArmorHudConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

@Environment(EnvType.CLIENT)
public final class ArmorHudRenderer {
    private ArmorHudRenderer() {}

    // Layout constants (vanilla hotbar metrics)
    private static final int ICON_SIZE = 16;         // vanilla icon pixel size
    private static final int HOTBAR_HALF_WIDTH = 91; // from hotbar center to its edge
    private static final int HOTBAR_HEIGHT = 22;     // vanilla hotbar height in pixels
    private static final int HUD_GAP = 4;

    // Optional framing box around icons
    private static final int SLOT_PADDING = 1;       // extra inner padding around icon
    private static final int SLOT_BORDER = 1;        // outer border thickness

    public static void render(class_332 graphics, class_9779 deltaTracker) {
        final class_310 mc = class_310.method_1551();
        final ArmorHudConfig config = ArmorHudConfig.get();

        if (mc.field_1724 == null) return; // player required
        if (mc.field_1690.field_1842) return; // respect user's "Hide GUI" toggle
        if (!config.enabled) return; // user disabled the HUD

        // Collect equipped armor pieces
        final List<class_1799> stacks = new ArrayList<>(4);
        // Slots are added in a fixed order. invertOrder reverses this list, and drawing follows
        // list order: left to right, or bottom to top when vertical.
        stacks.add(mc.field_1724.method_6118(class_1304.field_6166));
        stacks.add(mc.field_1724.method_6118(class_1304.field_6172));
        stacks.add(mc.field_1724.method_6118(class_1304.field_6174));
        stacks.add(mc.field_1724.method_6118(class_1304.field_6169));

        if (config.invertOrder) {
            Collections.reverse(stacks);
        }

        final int screenWidth = mc.method_22683().method_4486();
        final int screenHeight = mc.method_22683().method_4502();

        // Vanilla hotbar occupies the bottom strip of the screen.
        // We'll anchor the first (leftmost) slot just left of the hotbar,
        // vertically centered within the same strip.
        int hotbarTopY = screenHeight - HOTBAR_HEIGHT;
        // Only non-empty stacks take a position, so index counts drawn icons and no gap is left
        // for empty slots. With nothing equipped, nothing is drawn.
        final int entries = (int) stacks.stream().filter(s -> !s.method_7960()).count();
        if (entries == 0) return;

        // 16 + 2*1 + 2*1 = 20 pixels, the full box including padding and border.
        final int slotSize = ICON_SIZE + SLOT_PADDING * 2 + SLOT_BORDER * 2;

        // Vertical centering: center the slot within the hotbar strip, then add user offset
        // yTop = topY + (height - slot)/2
        int startY = hotbarTopY + (HOTBAR_HEIGHT - slotSize) / 2 + config.offsetY;
        // Negative gaps from the config file are clamped to 0. The slider only offers 0 to 12.
        final int gap = Math.max(0, config.gap);
        // In vertical layout the default gap is widened so the stacked icons
        // don't crowd each other. When the user customizes the value, respect it exactly.
        final boolean vertical = config.vertical;
        // A stored gap equal to HUD_GAP (4, also the config default) counts as the default and
        // becomes 16 * 3 / 4 = 12 in vertical layout.
        final int effectiveGap = (vertical && gap == HUD_GAP) ? (ICON_SIZE * 3 / 4) : gap;
        // Small nudge so icons don't touch the very bottom edge (only when horizontal)
        startY += vertical ? 0 : 3;

        // When vertical, the row consists of a single column; width is one icon,
        // and we grow upward by (icon + gap) * index.
        // Translucent slot boxes
        final int alpha = Math.max(0, Math.min(255, config.boxAlpha));
        // Alpha is clamped to 0..255 so it fits the top byte. For example, 220 gives 0xDC3A3A3A.
        final int borderColor = (alpha << 24) | 0x3A3A3A; // ARGB
        final int fillColor   = (alpha << 24) | 0x1B1B1B;

        // Horizontal, 4 icons, gap 4: 4*16 + 3*4 = 76. On a 480-wide screen with no offset, startX
        // = 240 - 91 - 4 - 76 = 69, so the row ends HUD_GAP pixels left of the hotbar.
        final int totalWidth = vertical ? ICON_SIZE : entries * ICON_SIZE + (entries - 1) * effectiveGap;

        // Place to the left of center of the hotbar.
        int startX = (screenWidth / 2) - HOTBAR_HALF_WIDTH - HUD_GAP - totalWidth + config.offsetX;

        int index = 0;
        for (class_1799 stack : stacks) {
            if (stack.method_7960()) continue;

            // Coordinates for the item icon (top-left)
            int x = startX + (vertical ? 0 : index * (ICON_SIZE + effectiveGap));
            // Vertical layout stacks upward from startY. With gap 12, the second icon sits 28
            // pixels above the first.
            int y = vertical ? (startY - index * (ICON_SIZE + effectiveGap)) : startY;

            // Optional translucent slot boxes
            if (config.showBoxes) {
                // The box extends 2 pixels past the 16-pixel icon on each side, matching slotSize
                // of 20.
                int boxX0 = x - SLOT_PADDING - SLOT_BORDER;
                int boxY0 = y - SLOT_PADDING - SLOT_BORDER;
                int boxX1 = x + ICON_SIZE + SLOT_PADDING + SLOT_BORDER;
                int boxY1 = y + ICON_SIZE + SLOT_PADDING + SLOT_BORDER;
                // The border color fills the whole box first, then the fill is drawn inset by
                // SLOT_BORDER, leaving a 1-pixel frame.
                graphics.method_25294(boxX0, boxY0, boxX1, boxY1, borderColor);
                graphics.method_25294(boxX0 + SLOT_BORDER, boxY0 + SLOT_BORDER, boxX1 - SLOT_BORDER, boxY1 - SLOT_BORDER, fillColor);
            }

            // Render item icon and decorations
            graphics.method_51427(stack, x, y);
            graphics.method_51431(mc.field_1772, stack, x, y);

            // Optional remaining durability (or percent) under/above the icon
            if (stack.method_7963() && config.showText) {
                int max = stack.method_7936();
                int current = max - stack.method_7919(); // remaining durability
                String text;
                if (config.showPercent && max > 0) {
                    // Example: 100 remaining of 250 gives 40%. The max > 0 check avoids dividing
                    // by zero; otherwise the raw number is shown.
                    int pct = Math.round(current * 100.0f / max);
                    text = pct + "%";
                } else {
                    text = Integer.toString(current);
                }
                int textWidth = mc.field_1772.method_1727(text);
                // Centers the text on the icon. Wider text starts left of x; for example, width 18
                // gives x - 1.
                int textX = x + (ICON_SIZE - textWidth) / 2;

                int textHeight = 9; // font line height
                // One pixel separates the text from the icon.
                int textY = config.textAbove ? (y - textHeight - 1) : (y + ICON_SIZE + 1);
                graphics.method_51433(mc.field_1772, text, textX, textY, 0xFFFFFFFF, true);
            }
            index++;
        }
    }
}
