// Stand-in for Fabric API's server networking: a loopback to the one client, as in single player.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 id, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    public static void send(class_3222 player, class_2960 id, class_2540 buf) {
        ClientPlayNetworking.RECEIVERS.getOrDefault(id, (client, handler, packet, sender) -> {})
                .receive(class_310.method_1551(), null, buf, null);
    }

    public interface PlayChannelHandler {
        // The handler and the sender are not needed in one process, so they are plain objects.
        void receive(MinecraftServer server, class_3222 player, Object handler, class_2540 buf, Object sender);
    }
}
