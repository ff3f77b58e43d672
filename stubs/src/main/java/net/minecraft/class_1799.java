// Stand-in for the game's item stack: an item and a count; at 0 it is empty and of no item.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    private int count;
    // The game keeps enchantments on the stack; this stand-in keeps only a looting level.
    public int looting;

    public class_1799(class_1792 item) { this(item, 1); }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() { return count > 0 ? item : class_1802.field_8162; }

    public int method_7947() { return count; }

    public boolean method_7960() { return method_7909() == class_1802.field_8162; }

    public boolean method_31574(class_1792 item) { return method_7909() == item; }

    public void method_7934(int amount) { count -= amount; }

    public class_2561 method_7964() {
        class_2960 id = class_7923.field_41178.method_10221(method_7909());
        return class_2561.method_43471("item." + id.method_12836() + "." + id.method_12832());
    }
}
