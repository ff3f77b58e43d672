// Stand-in for the game's enchantment helper: the looting level of the main-hand stack.
package net.minecraft;

public class class_1890 {
    public static int method_8226(class_1309 entity) { return entity.method_6047().looting; }
}
