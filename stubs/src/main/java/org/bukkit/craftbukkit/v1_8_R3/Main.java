// Stand-in for the host: the start of a server, driven line by line from standard input.
package org.bukkit.craftbukkit.v1_8_R3;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.injector.PacketFilterManager;
import com.comphenix.protocol.wrappers.BlockPosition;
import com.comphenix.protocol.wrappers.EnumWrappers;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

/**
 * Boots a server in the folder given as first argument (default "server"), of the CraftBukkit version given as second
 * argument (default v1_8_R3; v1_12_R1 boots a 1.12 server, which the plugin refuses), loads the plugin that plugin.yml
 * on the classpath names and enables it. Then each line of standard input is one act of the server or a client:
 * <pre>
 * join NAME [PROTOCOL]      a player logs in with a client of that protocol version (default 47, Minecraft 1.8)
 * quit NAME                 the player leaves
 * op NAME                   the player, online or not, becomes an operator (has every permission)
 * block X Y Z MATERIAL      the block at X Y Z in the world becomes MATERIAL
 * tick N                    N server ticks (50 ms each); after each, every client answers the server's
 *                           TRANSACTION packets and confirms its POSITION packets, in order, as a Minecraft
 *                           client does
 * lag NAME N                N ticks as above, but the named player's client answers nothing
 * NAME: /buzz ARGS          the player types a command (or, without the slash, chats)
 * /buzz ARGS                the console runs a command
 * NAME &lt; TYPE KIND=VALUE ... the player's client sends the PacketType.Play.Client TYPE through ProtocolLib; each
 *                           value fills the next field of its kind: int short byte float double boolean string,
 *                           use (EntityUseAction), dig (PlayerDigType), face (Direction), action (PlayerAction),
 *                           command (ClientCommand), pos (a block position X,Y,Z), vector (X,Y,Z), item
 *                           (MATERIAL[:AMOUNT]); a value in double quotes may hold spaces
 * NAME &gt; TYPE KIND=VALUE ... the server sends the player the PacketType.Play.Server TYPE through ProtocolLib's
 *                           sending listeners, the fields filled as above
 * </pre>
 * After each line it prints what each player received ("[NAME] ..."): messages, teleports (POSITION packets), tab
 * completions, sounds, the open inventory's title and named items, the hits it dealt, kicks. The console prints its
 * own messages. At the end of the input the plugin is disabled.
 */
public final class Main {
    /** A word of a line: a value in double quotes counts as one word with its spaces. */
    private static final Pattern WORD = Pattern.compile("(?:[^\\s\"]|\"[^\"]*\")+");
    private final CraftServer server;
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final Map<CraftPlayer, int[]> shown = new HashMap<>();
    private final Map<UUID, Integer> answered = new HashMap<>();
    private final Map<CraftPlayer, String> inventories = new HashMap<>();

    private Main(CraftServer server) {
        this.server = server;
    }

    /**
     * Unlike CraftBukkit's Main, this parses no command-line options and starts no tick loop or
     * console thread. The server ticks only on a tick or lag line, and every line runs on this one
     * thread.
     */
    public static void main(String[] args) throws Exception {
        File folder = new File(args.length > 0 ? args[0] : "server");
        CraftServer server = args.length > 1 && args[1].equals("v1_12_R1")
                ? org.bukkit.craftbukkit.v1_12_R1.CraftServer.start(folder) : CraftServer.start(folder);
        Plugin plugin = server.loadPlugin();
        server.enablePlugin(plugin);
        Main main = new Main(server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                main.run(line.trim());
            } catch (RuntimeException | ReflectiveOperationException e) {
                System.out.println("! " + e);
            }
            main.report();
        }
        server.disablePlugin(plugin);
    }

    private void run(String line) throws ReflectiveOperationException {
        List<String> words = new ArrayList<>();
        for (Matcher word = WORD.matcher(line); word.find(); ) {
            words.add(word.group());
        }
        if (line.isEmpty()) {
            return;
        }
        if (line.startsWith("/")) {
            this.server.dispatchCommand(this.server.getConsoleSender(), line.substring(1));
        } else if (words.get(0).endsWith(":")) {
            player(words.get(0).substring(0, words.get(0).length() - 1)).chat(line.substring(line.indexOf(':') + 1).trim());
        } else if (words.get(0).equals("join") && (words.size() == 2 || words.size() == 3)) {
            CraftPlayer player = this.server.join(words.get(1), words.size() == 3 ? Integer.parseInt(words.get(2))
                    : PacketFilterManager.DEFAULT_PROTOCOL_VERSION);
            this.players.put(words.get(1), player);
            System.out.println(words.get(1) + " has entity id " + player.getEntityId());
        } else if (words.get(0).equals("quit") && words.size() == 2) {
            this.server.quit(player(words.get(1)));
        } else if (words.get(0).equals("op") && words.size() == 2) {
            this.server.getOperatorNames().add(words.get(1).toLowerCase(java.util.Locale.ENGLISH));
        } else if (words.get(0).equals("block") && words.size() == 5) {
            this.server.getWorlds().get(0).getBlockAt(Integer.parseInt(words.get(1)), Integer.parseInt(words.get(2)),
                    Integer.parseInt(words.get(3))).setType(Material.valueOf(words.get(4)));
        } else if (words.get(0).equals("tick") && words.size() == 2) {
            tick(Integer.parseInt(words.get(1)), null);
        } else if (words.get(0).equals("lag") && words.size() == 3) {
            tick(Integer.parseInt(words.get(2)), player(words.get(1)));
        } else if (words.size() >= 3 && (words.get(1).equals("<") || words.get(1).equals(">"))) {
            boolean client = words.get(1).equals("<");
            Class<?> types = client ? PacketType.Play.Client.class : PacketType.Play.Server.class;
            PacketContainer packet = new PacketContainer((PacketType) types.getField(words.get(2)).get(null));
            Map<String, Integer> counts = new HashMap<>();
            for (String word : words.subList(3, words.size())) {
                String kind = word.substring(0, Math.max(0, word.indexOf('=')));
                String value = word.substring(kind.length() + 1).replace("\"", "");
                write(packet, kind, counts.merge(kind, 1, Integer::sum) - 1, value);
            }
            PacketFilterManager protocol = (PacketFilterManager) ProtocolLibrary.getProtocolManager();
            if (client) {
                protocol.recieveClientPacket(player(words.get(0)), packet);
            } else {
                protocol.sendServerPacket(player(words.get(0)), packet);
            }
        } else {
            throw new IllegalArgumentException("unknown line: " + line);
        }
    }

    // n server ticks; after each, every client but the silent one (null: none) answers what it was sent.
    private void tick(int n, CraftPlayer silent) {
        PacketFilterManager protocol = (PacketFilterManager) ProtocolLibrary.getProtocolManager();
        for (int i = n; i > 0; i--) {
            this.server.tick(1);
            for (CraftPlayer player : this.server.getOnlinePlayers()) {
                if (player != silent) {
                    List<PacketContainer> sent = protocol.getSentPackets(player);
                    int from = this.answered.getOrDefault(player.getUniqueId(), 0);
                    this.answered.put(player.getUniqueId(), sent.size());
                    answer(player, sent.subList(from, sent.size()));
                }
            }
        }
    }

    private static void write(PacketContainer packet, String kind, int index, String value) {
        switch (kind) {
            case "int" -> packet.getIntegers().write(index, Integer.valueOf(value));
            case "short" -> packet.getShorts().write(index, Short.valueOf(value));
            case "byte" -> packet.getBytes().write(index, Byte.valueOf(value));
            case "float" -> packet.getFloat().write(index, Float.valueOf(value));
            case "double" -> packet.getDoubles().write(index, Double.valueOf(value));
            case "boolean" -> packet.getBooleans().write(index, Boolean.valueOf(value));
            case "string" -> packet.getStrings().write(index, value);
            case "use" -> packet.getEntityUseActions().write(index, EnumWrappers.EntityUseAction.valueOf(value));
            case "dig" -> packet.getPlayerDigTypes().write(index, EnumWrappers.PlayerDigType.valueOf(value));
            case "face" -> packet.getDirections().write(index, EnumWrappers.Direction.valueOf(value));
            case "action" -> packet.getPlayerActions().write(index, EnumWrappers.PlayerAction.valueOf(value));
            case "command" -> packet.getClientCommands().write(index, EnumWrappers.ClientCommand.valueOf(value));
            case "pos" -> {
                String[] xyz = value.split(",");
                packet.getBlockPositionModifier().write(index, new BlockPosition(Integer.parseInt(xyz[0]),
                        Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2])));
            }
            case "vector" -> {
                String[] xyz = value.split(",");
                packet.getVectors().write(index, new Vector(Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]),
                        Double.parseDouble(xyz[2])));
            }
            case "item" -> {
                String[] item = value.split(":");
                packet.getItemModifier().write(index, new ItemStack(Material.valueOf(item[0]),
                        item.length > 1 ? Integer.parseInt(item[1]) : 1));
            }
            default -> throw new IllegalArgumentException("unknown field kind: " + kind);
        }
    }

    /**
     * The client answers, in order, the TRANSACTION packets among these packets the server sent it, with their
     * numbers, and confirms each POSITION (teleport) with a POSITION_LOOK at that spot, as a Minecraft client does;
     * gives how many TRANSACTIONs it answered.
     */
    public static int answer(Player player, List<PacketContainer> sent) {
        PacketFilterManager protocol = (PacketFilterManager) ProtocolLibrary.getProtocolManager();
        int transactions = 0;
        for (PacketContainer packet : sent) {
            if (packet.getType() == PacketType.Play.Server.TRANSACTION) {
                PacketContainer reply = new PacketContainer(PacketType.Play.Client.TRANSACTION);
                reply.getIntegers().write(0, packet.getIntegers().read(0));
                reply.getShorts().write(0, packet.getShorts().read(0));
                reply.getBooleans().write(0, true);
                protocol.recieveClientPacket(player, reply);
                transactions++;
            } else if (packet.getType() == PacketType.Play.Server.POSITION) {
                // The client moves where the server put it and says so.
                PacketContainer reply = new PacketContainer(PacketType.Play.Client.POSITION_LOOK);
                for (int i = 0; i < 3; i++) {
                    reply.getDoubles().write(i, packet.getDoubles().read(i));
                }
                reply.getFloat().write(0, packet.getFloat().read(0));
                reply.getFloat().write(1, packet.getFloat().read(1));
                protocol.recieveClientPacket(player, reply);
            }
        }
        return transactions;
    }

    private CraftPlayer player(String name) {
        CraftPlayer player = (CraftPlayer) this.server.getPlayerExact(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    // Prints what each player received since the last report.
    private void report() {
        PacketFilterManager protocol = (PacketFilterManager) ProtocolLibrary.getProtocolManager();
        this.players.forEach((name, player) -> {
            int[] shown = this.shown.computeIfAbsent(player, p -> new int[5]);
            for (; shown[0] < player.messages.size(); shown[0]++) {
                System.out.println("[" + name + "] " + ChatColor.stripColor(player.messages.get(shown[0])));
            }
            for (List<PacketContainer> sent = protocol.getSentPackets(player); shown[1] < sent.size(); shown[1]++) {
                PacketContainer packet = sent.get(shown[1]);
                if (packet.getType() == PacketType.Play.Server.POSITION) {
                    System.out.printf("[%s] teleported to %.3f %.3f %.3f%n", name, packet.getDoubles().read(0),
                            packet.getDoubles().read(1), packet.getDoubles().read(2));
                } else if (packet.getType() == PacketType.Play.Server.TAB_COMPLETE) {
                    System.out.println("[" + name + "] tab completions: "
                            + String.join(", ", packet.getStringArrays().read(0)));
                }
            }
            for (; shown[2] < player.sounds.size(); shown[2]++) {
                System.out.println("[" + name + "] sound " + player.sounds.get(shown[2]));
            }
            for (; shown[3] < player.hits.size(); shown[3]++) {
                EntityDamageByEntityEvent hit = player.hits.get(shown[3]);
                System.out.println("[" + name + "] hit " + ((Player) hit.getEntity()).getName() + ": "
                        + (hit.isCancelled() ? "cancelled" : String.format("%.2f damage", hit.getDamage())));
            }
            String inventory = inventory(player.getOpenInventory());
            if (!inventory.equals(this.inventories.getOrDefault(player, ""))) {
                this.inventories.put(player, inventory);
                System.out.println("[" + name + "] " + (inventory.isEmpty() ? "inventory closed" : inventory));
            }
            if (shown[4] == 0 && player.getKickReason() != null) {
                shown[4] = 1;
                System.out.println("[" + name + "] kicked: " + ChatColor.stripColor(player.getKickReason()));
            }
        });
    }

    // The open inventory's title and named items ("" for the player's own inventory).
    private static String inventory(InventoryView view) {
        Inventory top = view.getTopInventory();
        if (top.getHolder() == view.getPlayer() && top.getTitle().equals("container.crafting")) {
            return "";
        }
        StringBuilder text = new StringBuilder("inventory \"" + ChatColor.stripColor(top.getTitle()) + "\":");
        for (int slot = 0; slot < top.getSize(); slot++) {
            ItemStack item = top.getItem(slot);
            String itemName = item == null ? null : item.getItemMeta().getDisplayName();
            if (itemName != null && !ChatColor.stripColor(itemName).isBlank()) {
                text.append(" ").append(slot).append("=").append(ChatColor.stripColor(itemName)).append(";");
            }
        }
        return text.toString();
    }
}
