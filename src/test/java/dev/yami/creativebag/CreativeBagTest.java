package dev.yami.creativebag;

import static net.minecraft.StandInGame.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.yami.creativebag.client.CreativeBagScreen;
import dev.yami.creativebag.net.BagNetwork;
import io.netty.buffer.Unpooled;
import java.util.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;
import net.minecraft.*;
import org.junit.jupiter.api.*;

// Runs the mod as the stand-in game starts it, once, with a new world and player for each test.
class CreativeBagTest {
    static final class_1792 BAG = CreativeBag.BAG;
    /**
     * Rendered text comes back as "x y text", so the leading numbers are where the screen draws
     * this prompt.
     */
    static final String CONFIRM = "213 96 Discard the bag without taking an item?";

    @BeforeAll
    static void load() throws ReflectiveOperationException {
        start();
        // Its name sorts after the bag's, but its namespace before.
        class_2378.method_10230(class_7923.field_41178, new class_2960("another:thing"), new class_1792(new class_1792.class_1793()));
    }

    @BeforeEach
    void newWorld() { play(); }

    static class_1792 wool() { return class_7923.field_41178.method_10223(new class_2960("red_wool")); }

    static class_437 open() {
        player.method_6122(class_1268.field_5808, new class_1799(BAG));
        use(class_1268.field_5808);
        return class_310.method_1551().field_1755;
    }

    // Draws once the opening animation shows the slots.
    static List<String> render() throws InterruptedException {
        Thread.sleep(60);
        return StandInGame.render(-1, -1);
    }

    static int kill(class_1309 mob, double roll, class_1297 attacker) {
        // Every draw from the world's random gives roll, so the drop decision is fixed: 0 is under
        // any positive chance, and a roll equal to the chance tests the boundary.
        mob.method_37908().field_9229 = new class_5819() {
            public double method_43058() { return roll; }
        };
        // Counted as a difference, because earlier deaths in the same test have already added to
        // the world's drops.
        int before = mob.method_37908().drops.size();
        mob.method_6078(new class_1282(attacker));
        return mob.method_37908().drops.size() - before;
    }

    static void pick(String id) {
        // The id is written as a length and UTF-8 bytes, matching what the stub buffer's id reader
        // takes back.
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.method_10812(new class_2960(id));
        ClientPlayNetworking.send(BagNetwork.PICK, buf);
    }

    @Test
    void loadingRegistersTheBagAndPutsItInTheToolsTab() {
        assertSame(BAG, class_7923.field_41178.method_10223(CreativeBag.id("creative_bag")));
        // Only the bag is added to this tab, none of the other registered items.
        assertEquals(List.of(BAG), tab());
    }

    @Test
    void aMobDyingOnTheServerUnderTheChanceDropsOneBag() {
        assertEquals(1, kill(new class_1309(serverWorld), 0, null));
        assertSame(BAG, serverWorld.drops.get(0).method_7909());
    }

    @Test
    void dropsNeedARollUnderTheLootingChanceAndAMobOnTheServer() {
        class_1309 looter = new class_1309(serverWorld);
        looter.method_6047().looting = 1;
        double base = CreativeBag.mobChance(0);
        // A roll equal to the base chance fails, so a drop needs a roll strictly below the chance.
        // Looting 1 raises the chance to about 4.64e-6, which lets the same roll pass.
        assertEquals(0, kill(new class_1309(serverWorld), base, null), "a roll at the chance, no attacker");
        assertEquals(0, kill(new class_1309(serverWorld), base, new class_1297(serverWorld)), "a non-living attacker");
        assertEquals(1, kill(new class_1309(serverWorld), base, looter), "looting 1");
        // These two use roll 0, so the only thing that stops the drop is the player victim or the
        // client world.
        assertEquals(0, kill(player, 0, looter), "a player");
        assertEquals(0, kill(new class_1309(clientWorld), 0, looter), "on the client");
    }

    @Test
    void mobChanceGrowsGeometricallyUpToTheCap() {
        // Each looting level multiplies the chance by the cube root of 100, about 4.6416: 1e-6,
        // then 4.6416e-6, then 2.1544e-5, and 1e-4 at level 3. Level 7 stays at that cap, and -2
        // gives the base chance.
        double[] chances = {1e-6, 4.6416e-6, 2.1544e-5, 1e-4, 1e-4, 1e-6};
        int[] levels = {0, 1, 2, 3, 7, -2};
        for (int i = 0; i < levels.length; i++) assertEquals(chances[i], CreativeBag.mobChance(levels[i]), 1e-9);
    }

    @Test
    void onlyBuiltInChestTablesGetOnePoolOfOneRollThatMayHoldTheBag() {
        class_55.class_56 pool = loot(new class_2960("chests/simple_dungeon"), LootTableSource.VANILLA).get(0);
        // The bag's pool has one roll, a 0.002 random-chance condition, and one entry holding the
        // bag.
        assertEquals("1.0 [class_219[chance=0.002]] [class_77[item=creativebag:creative_bag]]",
                pool.rolls.value() + " " + pool.conditions + " " + pool.entries);
        assertEquals(List.of(), loot(new class_2960("entities/zombie"), LootTableSource.VANILLA));
        assertEquals(List.of(), loot(new class_2960("chests/simple_dungeon"), LootTableSource.DATA_PACK));
    }

    @Test
    void usingTheBagOnTheServerOpensItsScreenOnTheClient() {
        assertInstanceOf(CreativeBagScreen.class, open());
        class_1799 bag = player.method_6047();
        List<class_2561> tooltip = new ArrayList<>();
        BAG.method_7851(bag, serverWorld, tooltip, null);
        assertEquals("true [Use to take any one item, The bag is used up]", BAG.method_7886(bag) + " " + tooltip);
    }

    @Test
    void searchFiltersByNameOrIdAndTheButtonSwitchesTheSort() throws InterruptedException {
        class_437 screen = open();
        // 66 is the 64 colored items registered by start, plus the bag and another:thing. Under
        // the first sort the bag fills the first slot.
        assertTrue(render().containsAll(List.of("124 202 66 items", "132 64 creativebag:creative_bag")));
        screen.method_25402(240, 45, 0);
        // another:thing comes first only when ids are compared, because its namespace sorts first.
        // That shows the button switched to the other sort.
        assertTrue(render().contains("132 64 another:thing"));
        screen.method_25402(240, 45, 0);
        screen.method_25402(130, 45, 0);
        type("creative b");
        assertTrue(render().containsAll(List.of("124 202 1 items", "132 64 creativebag:creative_bag")));
        // Key 259 is GLFW's backspace; ten presses erase the ten characters of "creative b".
        for (int i = 0; i < 10; i++) screen.method_25404(259, 0, 0);
        type("minecraft:red_wool");
        assertTrue(render().containsAll(List.of("124 202 1 items", "132 64 minecraft:red_wool")));
    }

    @Test
    void clickingASlotGivesThatItemForOneBag() {
        class_437 screen = open();
        type("red_wool");
        screen.method_25402(140, 70, 0);
        // Picking closes the screen, uses up the main-hand bag, and puts the one wool stack in the
        // first empty slot and nowhere else.
        assertNull(class_310.method_1551().field_1755);
        assertTrue(player.method_6047().method_7960());
        assertSame(wool(), player.method_31548().slots[0].method_7909());
        assertNull(player.method_31548().slots[1]);
    }

    @Test
    void escapeAsksFirstThenGoesBackOrDiscardsTheBag() throws InterruptedException {
        class_437 screen = open();
        // Key 256 is GLFW's escape; it shows the confirmation prompt rather than closing the
        // screen.
        screen.method_25404(256, 0, 0);
        assertTrue(render().contains(CONFIRM));
        type("wool");
        screen.method_25402(250, 140, 0);
        List<String> back = render();
        // The count is still 66 after going back, so the typed "wool" never reached the search.
        assertTrue(!back.contains(CONFIRM) && back.contains("124 202 66 items"), "typing while confirming is ignored");
        screen.method_25404(256, 0, 0);
        screen.method_25402(150, 140, 0);
        assertNull(class_310.method_1551().field_1755);
        assertTrue(player.method_6047().method_7960());
    }

    @Test
    void aPickNeedsAKnownIdAndABagInEitherHandAndDropsWhatDoesNotFit() {
        // There is no bag in either hand yet, so this pick must give nothing. Neither this pick
        // nor the unknown id below puts anything in slot 0.
        pick("red_wool");
        player.method_6122(class_1268.field_5810, new class_1799(BAG));
        pick("nothing");
        assertNull(player.method_31548().slots[0]);
        // All 36 slots hold the same non-empty stack, so the inventory has no room. The picked
        // wool must then land in the world's drops while the off-hand bag is still used up.
        Arrays.fill(player.method_31548().slots, new class_1799(BAG));
        pick("red_wool");
        assertTrue(player.method_6079().method_7960());
        assertSame(wool(), serverWorld.drops.get(0).method_7909());
    }

    @Test
    void theWheelStopsAtTheFirstAndLastRows() throws InterruptedException {
        class_437 screen = open();
        // Scrolling up at the top must not move. Otherwise the next scroll down would only return
        // to the first row.
        screen.method_25401(0, 0, 1);
        screen.method_25401(0, 0, -1);
        assertEquals("132 64 minecraft:blue_wool", render().get(2));
        // One scroll up from the end shows the same first item as one row down, so the scroll
        // stops two rows below the top.
        for (int i = 0; i < 5; i++) screen.method_25401(0, 0, -1);
        screen.method_25401(0, 0, 1);
        assertEquals("132 64 minecraft:blue_wool", render().get(2));
    }
}
