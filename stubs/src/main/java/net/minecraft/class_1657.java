// Stand-in for the game's player: its inventory, and dropping a stack into its world.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();

    public class_1657(class_1937 world) { super(world); }

    public class_1661 method_31548() { return inventory; }

    public void method_7328(class_1799 stack, boolean retainOwnership) { method_5775(stack); }
}
