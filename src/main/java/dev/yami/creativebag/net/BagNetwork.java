/*
 * Handles the bag's server-side packets: sendOpen tells a client which hand holds the bag, and the
 * receivers set up by registerServer act on the client's answer. A PICK packet carries an item id;
 * the server looks for a bag in the player's hands again, checks the id, uses up one bag, gives a
 * one-count stack of that item and plays a sound. A DISCARD packet only uses up the bag. Both
 * receivers do their work inside server.execute rather than in the packet callback.
 */
package dev.yami.creativebag.net;

import dev.yami.creativebag.CreativeBag;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

public final class BagNetwork {

    /**
     * OPEN is sent to the client; PICK and DISCARD are received here.
     */
    public static final class_2960 OPEN = CreativeBag.id("open");
    public static final class_2960 PICK = CreativeBag.id("pick");
    public static final class_2960 DISCARD = CreativeBag.id("discard");

    private BagNetwork() {}

    public static void sendOpen(class_3222 player, class_1268 hand) {
        class_2540 buf = new class_2540(Unpooled.buffer());
        // field_5808 is sent as 0 and any other hand as 1, and the client must read it with the
        // same mapping.
        buf.method_10804(hand == class_1268.field_5808 ? 0 : 1);
        ServerPlayNetworking.send(player, OPEN, buf);
    }

    public static void registerServer() {
        ServerPlayNetworking.registerGlobalReceiver(PICK, (server, player, handler, buf, sender) -> {
            // The id is read before the hand-off, so the queued task keeps only the id.
            class_2960 chosen = buf.method_10810();
            server.execute(() -> {
                // The bag is looked up again at run time, so a packet that arrives after the bag
                // is gone does nothing.
                class_1268 hand = findBag(player);
                if (hand == null) return;
                class_1792 item = class_7923.field_41178.method_10223(chosen);
                // Unknown ids resolve to the registry default, so the id must round-trip
                if (item == null || !class_7923.field_41178.method_10221(item).equals(chosen)) return;

                // The bag is used up only after the id passes the check, so a rejected pick keeps
                // it.
                consumeBag(player, hand);

                class_1799 prize = new class_1799(item, 1);
                // If method_7394 returns false, the stack goes to method_7328 instead, so the
                // prize is never just dropped from the code path.
                if (!player.method_31548().method_7394(prize))
                    player.method_7328(prize, false);

                player.method_37908().method_43128(null,
                        player.method_23317(), player.method_23318(), player.method_23321(),
                        class_3417.field_26980, class_3419.field_15248, 1.0f, 1.2f);
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(DISCARD, (server, player, handler, buf, sender) -> {
            server.execute(() -> {
                class_1268 hand = findBag(player);
                // A discard with no bag in either hand is ignored.
                if (hand != null) consumeBag(player, hand);
            });
        });
    }

    private static class_1268 findBag(class_3222 player) {
        // field_5808 is checked first, so with bags in both hands that one is used up.
        if (player.method_6047().method_31574(CreativeBag.BAG)) return class_1268.field_5808;
        if (player.method_6079().method_31574(CreativeBag.BAG)) return class_1268.field_5810;
        return null;
    }

    private static void consumeBag(class_3222 player, class_1268 hand) {
        player.method_5998(hand).method_7934(1);
        player.method_37908().method_43128(null,
                player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15075, class_3419.field_15248, 0.9f, 0.8f);
    }
}
