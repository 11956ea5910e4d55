// Stand-in for Minecraft's tick counter, handed to HUD layers; the mod reads nothing from it.
package net.minecraft;

public final class class_9779 {
}
