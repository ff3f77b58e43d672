// Stand-in for the game's world: its side, its random, sounds that play nowhere, and dropped stacks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    public final boolean field_9236;
    public class_5819 field_9229 = new class_5819();
    public final List<class_1799> drops = new ArrayList<>();

    public class_1937(boolean isClient) { field_9236 = isClient; }

    public class_5819 method_8409() { return field_9229; }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
            float volume, float pitch) {}
}
