/*
 * Registers the bag item, adds it to a creative tab entry list, and starts the server side of
 * BagNetwork. It also hooks two loot sources for the bag. Every non-player entity death rolls a
 * drop chance that grows with the killer's looting level. Every built-in chest loot table gets an
 * extra pool that adds the bag with probability CHEST_CHANCE. The id helper builds every
 * identifier in the MOD_ID namespace.
 */
package dev.yami.creativebag;

import dev.yami.creativebag.net.BagNetwork;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_219;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_77;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CreativeBag implements ModInitializer {
    public static final String MOD_ID = "creativebag";
    public static final Logger LOGGER = LoggerFactory.getLogger("CreativeBag");

    /**
     * The two mob chances differ by a factor of 100: one in a million with no looting, up to one
     * in ten thousand at LOOTING_CAP.
     */
    public static final double BASE_MOB_CHANCE = 1.0 / 1_000_000.0;
    public static final double MAX_MOB_CHANCE = 1.0 / 10_000.0;

    public static final int LOOTING_CAP = 3;
    public static final float CHEST_CHANCE = 0.002f;

    public static final class_1792 BAG = new CreativeBagItem();

    /**
     * For example, id("creative_bag") yields the identifier creativebag:creative_bag, which is the
     * name the bag is registered under below.
     */
    public static class_2960 id(String path) {
        return new class_2960(MOD_ID, path);
    }

    // Scales geometrically from the base chance to the max chance over the looting levels.
    public static double mobChance(int level) {
        // Negative levels clamp to 0 and anything above LOOTING_CAP clamps to 3. Level 1 gives a
        // factor of 100^(1/3) ≈ 4.64 and a chance of about 4.6e-6. Level 2 gives 100^(2/3) ≈ 21.5,
        // about 2.2e-5. Level 3 gives 100, which is 1e-4.
        int capped = Math.max(0, Math.min(level, LOOTING_CAP));
        if (capped == 0) return BASE_MOB_CHANCE;
        double factor = Math.pow(MAX_MOB_CHANCE / BASE_MOB_CHANCE, capped / (double) LOOTING_CAP);
        // Math.min caps the product at MAX_MOB_CHANCE in case floating-point rounding at level 3
        // lands slightly above it.
        return Math.min(MAX_MOB_CHANCE, BASE_MOB_CHANCE * factor);
    }

    @Override
    public void onInitialize() {
        class_2378.method_10230(class_7923.field_41178, id("creative_bag"), BAG);

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
                .register(entries -> entries.method_45421(BAG));

        BagNetwork.registerServer();

        registerMobDrops();
        registerChestLoot();
        LOGGER.info("Creative Bag loaded");
    }

    private void registerMobDrops() {
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            // Returns early when the world's field_9236 flag is set or the dead entity is a
            // class_1657, so only other entities can drop the bag.
            if (entity.method_37908().field_9236 || entity instanceof class_1657) return;

            class_1297 attacker = source.method_5529();
            // Only a class_1309 attacker contributes a looting level. Any other source, or no
            // attacker at all, rolls at the base chance.
            int looting = attacker instanceof class_1309 living
                    ? class_1890.method_8226(living) : 0;

            // One uniform roll in [0, 1) per death, drawn from the entity's world random. On
            // success a single bag is dropped at the entity.
            if (entity.method_37908().method_8409().method_43058() < mobChance(looting)) {
                entity.method_5775(new class_1799(BAG));
            }
        });
    }

    private void registerChestLoot() {
        LootTableEvents.MODIFY.register((resourceManager, lootManager, id, tableBuilder, source) -> {
            // Only built-in tables whose path starts with "chests/" are touched. Data-pack
            // replacements and every non-chest table are left alone.
            if (!source.isBuiltin() || !id.method_12832().startsWith("chests/")) return;

            // Adds a separate one-roll pool gated by a CHEST_CHANCE (0.2%) condition. The bag
            // therefore comes on top of the table's normal loot, never in place of it.
            tableBuilder.method_336(class_55.method_347()
                    .method_352(class_44.method_32448(1f))
                    .method_356(class_219.method_932(CHEST_CHANCE))
                    .method_351(class_77.method_411(BAG)));
        });
    }
}
