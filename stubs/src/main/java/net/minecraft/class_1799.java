// Stand-in for Minecraft's item stack: an item's name, its max damage (0: it takes no damage) and
// the damage it has taken. The empty stack has no name.
package net.minecraft;

public record class_1799(String name, int maxDamage, int damage) {
    public static final class_1799 EMPTY = new class_1799("", 0, 0);

    public boolean method_7960() {
        return name.isEmpty();
    }

    public boolean method_7963() {
        return maxDamage > 0;
    }

    public int method_7936() {
        return maxDamage;
    }

    public int method_7919() {
        return damage;
    }
}
