// Stand-in for the game's typed action result: which result it is, and its value.
package net.minecraft;

public record class_1271<T>(String method_5467, T method_5466) {
    public static <T> class_1271<T> method_29237(T value, boolean swingHand) {
        return new class_1271<>(swingHand ? "SUCCESS" : "CONSUME", value);
    }

    public static <T> class_1271<T> method_22428(T value) { return new class_1271<>("CONSUME", value); }
}
