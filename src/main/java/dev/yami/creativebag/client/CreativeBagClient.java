/*
 * Registers a receiver for BagNetwork.OPEN that opens a fresh CreativeBagScreen when the message
 * arrives.
 */
package dev.yami.creativebag.client;

import dev.yami.creativebag.net.BagNetwork;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public class CreativeBagClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(BagNetwork.OPEN, (client, handler, buf, sender) ->
                client.execute(() -> {
                    if (client.field_1724 != null) client.method_1507(new CreativeBagScreen());
                }));
    }
}
