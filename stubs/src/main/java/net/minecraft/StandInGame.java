// Stand-in for the game and Fabric Loader: starts the mod, then plays one session from typed commands.
package net.minecraft;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import java.util.stream.Collectors;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.itemgroup.v1.*;
import net.fabricmc.fabric.api.loot.v2.*;
import net.minecraft.server.MinecraftServer;

public final class StandInGame {
    public static class_1937 serverWorld, clientWorld;
    public static class_3222 player;

    public static void main(String[] args) throws Exception {
        start();
        play();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                System.out.println(run(line.trim(), line.trim().split("\\s+")));
            } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
                System.out.println("missing or bad argument: " + line);
            }
        }
    }

    // Registers some of the game's items, then creates and initializes the entrypoints that fabric.mod.json names.
    public static void start() throws ReflectiveOperationException {
        // Only these 64 colored items stand in for the game's far larger item list. They are
        // registered before the mod starts, so the mod's items come after them in registry order.
        for (String color : "white orange magenta light_blue yellow lime pink gray light_gray cyan purple blue brown green red black".split(" ")) {
            for (String kind : new String[] {"wool", "carpet", "concrete", "stained_glass"}) {
                class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", color + "_" + kind),
                        new class_1792(new class_1792.class_1793()));
            }
        }
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(StandInGame.class.getResourceAsStream(
                "/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints");
        for (String side : new String[] {"main", "client"}) {
            for (JsonElement name : entrypoints.getAsJsonArray(side)) {
                // Each entry must be a class name with a public no-argument constructor, and an
                // object entry would throw here. Fabric Loader also accepts field and method
                // references, and entries that name a language adapter.
                Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
                if (entrypoint instanceof ModInitializer mod) mod.onInitialize();
                else ((ClientModInitializer) entrypoint).onInitializeClient();
            }
        }
    }

    // A new server with its world and one player in it, and the client, in a world of its own, playing as that player.
    public static void play() {
        serverWorld = new class_1937(false);
        clientWorld = new class_1937(true);
        player = new class_3222(new MinecraftServer(), serverWorld);
        class_310.method_1551().field_1724 = player;
        class_310.method_1551().method_1507(null);
    }

    // A right click: the held item's use on the client, then on the server.
    public static String use(class_1268 hand) {
        class_1792 item = player.method_5998(hand).method_7909();
        // Both sides act on one player and one held stack, since the client plays as the server
        // player here. In the game each side has its own player and its own copy of the stack.
        return "client " + item.method_7836(clientWorld, player, hand).method_5467()
                + ", server " + item.method_7836(serverWorld, player, hand).method_5467();
    }

    public static void type(String text) {
        text.chars().forEach(chr -> class_310.method_1551().field_1755.method_25400((char) chr, 0));
    }

    public static List<String> render(int mouseX, int mouseY) {
        class_332 context = new class_332();
        class_310.method_1551().field_1755.method_25394(context, mouseX, mouseY, 0);
        return context.lines;
    }

    // Loads a loot table as the game's loot manager does, through Fabric's modify event.
    public static List<class_55.class_56> loot(class_2960 id, LootTableSource source) {
        class_52.class_53 table = new class_52.class_53();
        LootTableEvents.MODIFY.invoker().modifyLootTable(null, null, id, table, source);
        return table.pools;
    }

    public static List<class_1792> tab() {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(entries);
        return entries.items;
    }

    private static String run(String line, String[] words) {
        class_437 screen = class_310.method_1551().field_1755;
        if (screen == null && List.of("type", "key", "click", "scroll", "render").contains(words[0])) return "no screen is open";
        class_1268 hand = List.of("give", "use").contains(words[0]) && option(words, 1, "off") ? class_1268.field_5810 : class_1268.field_5808;
        switch (words[0]) {
            case "give" -> {
                player.method_6122(hand, new class_1799(class_7923.field_41178.method_10223(new class_2960("creativebag:creative_bag"))));
                return "gave a bag";
            }
            case "use" -> {
                return use(hand) + "; " + screen();
            }
            case "type" -> type(line.substring(5));
            case "key" -> screen.method_25404(Integer.parseInt(words[1]), 0, 0);
            case "click" -> screen.method_25402(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
            case "scroll" -> screen.method_25401(0, 0, Double.parseDouble(words[1]));
            case "render" -> {
                boolean at = words.length > 1;
                return String.join("\n", render(at ? Integer.parseInt(words[1]) : -1, at ? Integer.parseInt(words[2]) : -1));
            }
            case "kill" -> {
                class_1309 attacker = new class_1309(serverWorld);
                attacker.method_6047().looting = Integer.parseInt(words[1]);
                int before = serverWorld.drops.size();
                for (int i = Integer.parseInt(words[2]); i > 0; i--) new class_1309(serverWorld).method_6078(new class_1282(attacker));
                return (serverWorld.drops.size() - before) + " bags dropped";
            }
            case "loot" -> {
                List<class_55.class_56> pools = loot(new class_2960(words[1]),
                        option(words, 2, "datapack") ? LootTableSource.DATA_PACK : LootTableSource.VANILLA);
                return pools.size() + " pools added" + pools.stream()
                        .map(pool -> "\n" + pool.rolls + " " + pool.conditions + " " + pool.entries).collect(Collectors.joining());
            }
            case "tab" -> {
                return "the Tools tab adds " + tab();
            }
            case "inv" -> {
                StringBuilder out = new StringBuilder("hands: " + describe(player.method_6047()) + ", " + describe(player.method_6079()));
                for (class_1799 slot : player.method_31548().slots) if (slot != null) out.append("\nslot: ").append(describe(slot));
                serverWorld.drops.forEach(stack -> out.append("\ndropped: ").append(describe(stack)));
                return out.toString();
            }
            default -> {
                return "unknown command: " + words[0];
            }
        }
        return screen();
    }

    private static String screen() {
        class_437 screen = class_310.method_1551().field_1755;
        return "screen: " + (screen == null ? "none" : screen.field_22785.getString());
    }

    // An optional word: absent is false, the word itself is true, and anything else is a bad argument.
    private static boolean option(String[] words, int at, String word) {
        if (words.length > at && !words[at].equals(word)) throw new IllegalArgumentException(words[at]);
        return words.length > at;
    }

    private static String describe(class_1799 stack) {
        if (stack.method_7960()) return "empty";
        List<class_2561> tooltip = new ArrayList<>();
        stack.method_7909().method_7851(stack, serverWorld, tooltip, null);
        return stack.method_7909() + " x" + stack.method_7947() + " \"" + stack.method_7964().getString() + "\""
                + (stack.method_7909().method_7886(stack) ? " glint " : " ") + tooltip;
    }
}
