// Stand-in for the game's registries: the item registry, made with air as its default.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_1792> field_41178 =
            new class_2378<>(new class_2960("minecraft", "air"), new class_1792(new class_1792.class_1793()));
}
