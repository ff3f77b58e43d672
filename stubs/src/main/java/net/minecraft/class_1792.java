// Stand-in for the game's item: its settings, and the use, glint and tooltip that items override.
package net.minecraft;

import java.util.List;

public class class_1792 {
    public class_1792(class_1793 settings) {}

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return new class_1271<>("PASS", user.method_5998(hand));
    }

    public boolean method_7886(class_1799 stack) { return false; }

    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {}

    // Reads as its id, so that a run can print it.
    public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }

    public static class class_1793 {
        public class_1793 method_7889(int maxCount) { return this; }

        public class_1793 method_7894(class_1814 rarity) { return this; }
    }
}
