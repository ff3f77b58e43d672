// Stand-in for the game's entity: its world, where it stands, and dropping a stack into that world.
package net.minecraft;

public class class_1297 {
    private final class_1937 world;

    public class_1297(class_1937 world) { this.world = world; }

    public class_1937 method_37908() { return world; }

    // Every entity of the stand-in stands at the world's origin.
    public double method_23317() { return 0; }

    public double method_23318() { return 0; }

    public double method_23321() { return 0; }

    public void method_5775(class_1799 stack) { world.drops.add(stack); }
}
