// Stand-in for the game's sound events.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14952 = new class_3414(), field_26980 = new class_3414(), field_15075 = new class_3414();
}
