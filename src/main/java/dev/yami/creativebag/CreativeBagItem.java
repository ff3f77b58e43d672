/*
 * Defines the bag item. On use it answers immediately when field_9236 is set. Otherwise, for a
 * class_3222 user, it plays a sound at the player and asks BagNetwork to open the pick screen on
 * that player's client, passing the hand used. The stack itself is not changed here. Every stack
 * reports true from method_7886, and every tooltip gets two translated lines.
 */
package dev.yami.creativebag;

import dev.yami.creativebag.net.BagNetwork;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class CreativeBagItem extends class_1792 {
    public CreativeBagItem() {
        super(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8904));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // The sound and the open message below only happen past this check, and only when the user
        // is a class_3222.
        if (world.field_9236) return class_1271.method_29237(stack, true);

        if (user instanceof class_3222 player) {
            // A null first argument means the sound is not tied to a specific player; it is
            // emitted at the user's position with volume 0.8 and pitch 1.4.
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14952, class_3419.field_15248, 0.8f, 1.4f);
            BagNetwork.sendOpen(player, hand);
        }
        return class_1271.method_22428(stack);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Returns true for every stack, regardless of its contents.
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Both lines are translation keys, so their text comes from language files; they are added
        // for every world and context, including a null world.
        tooltip.add(class_2561.method_43471("item.creativebag.creative_bag.tooltip")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("item.creativebag.creative_bag.warning")
                .method_27692(class_124.field_1079));
    }
}
