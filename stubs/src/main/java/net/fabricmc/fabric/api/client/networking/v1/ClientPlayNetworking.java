// Stand-in for Fabric API's client networking: a loopback to the server player the client plays as.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;

public final class ClientPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 id, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    /**
     * Runs the server receiver at once; Fabric API instead sends a packet over the connection.
     */
    public static void send(class_2960 id, class_2540 buf) {
        class_3222 player = class_310.method_1551().field_1724;
        ServerPlayNetworking.RECEIVERS.getOrDefault(id, (server, to, handler, packet, sender) -> {})
                .receive(player.field_13995, player, null, buf, null);
    }

    public interface PlayChannelHandler {
        void receive(class_310 client, Object handler, class_2540 buf, Object sender);
    }
}
