// Stand-in for Fabric API's loot table sources: the game's and a mod's tables are built in.
package net.fabricmc.fabric.api.loot.v2;

public enum LootTableSource {
    VANILLA, MOD, DATA_PACK;

    public boolean isBuiltin() { return this != DATA_PACK; }
}
