// Stand-in for the game's math helper: clamps.
package net.minecraft;

public class class_3532 {
    public static int method_15340(int value, int min, int max) { return Math.max(min, Math.min(value, max)); }

    public static float method_15363(float value, float min, float max) { return Math.max(min, Math.min(value, max)); }
}
