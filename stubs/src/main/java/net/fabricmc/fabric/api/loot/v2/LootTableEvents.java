// Stand-in for Fabric API's loot table events: a table's builder, handed out while it loads.
package net.fabricmc.fabric.api.loot.v2;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public final class LootTableEvents {
    public static final Event<Modify> MODIFY = new Event<>(listeners -> (resources, loot, id, builder, source) ->
            listeners.forEach(listener -> listener.modifyLootTable(resources, loot, id, builder, source)));

    public interface Modify {
        // The resource and loot managers are not needed here, so they are plain objects.
        void modifyLootTable(Object resourceManager, Object lootManager, class_2960 id, class_52.class_53 tableBuilder,
                LootTableSource source);
    }
}
