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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.plugin.Plugin;

/**
 * Boots a server in the folder given as first argument (default "server"), loads the plugin that plugin.yml on the
 * classpath names and enables it. Then each line of standard input is one act of the server or a client:
 * <pre>
 * join NAME                 a player logs in
 * quit NAME                 the player leaves
 * op NAME                   the player, online or not, becomes an operator (has every permission)
 * block X Y Z MATERIAL      the block at X Y Z in the world becomes MATERIAL
 * tick N                    N server ticks (50 ms each); after each, every client answers the server's
 *                           TRANSACTION packets and confirms its POSITION packets, in order, as a Minecraft
 *                           client does
 * NAME: /buzz ARGS          the player types a command (or, without the slash, chats)
 * /buzz ARGS                the console runs a command
 * NAME &lt; TYPE KIND=VALUE ... the player's client sends the PacketType.Play.Client TYPE through ProtocolLib; each
 *                           value fills the next field of its kind: int short byte float double boolean string,
 *                           use (EntityUseAction), dig (PlayerDigType), face (Direction), action (PlayerAction),
 *                           command (ClientCommand), pos (a block position X,Y,Z)
 * NAME &gt; TYPE KIND=VALUE ... the server sends the player the PacketType.Play.Server TYPE through ProtocolLib's
 *                           sending listeners, the fields filled as above
 * </pre>
 * After each line it prints what each player received ("[NAME] ..."): messages, teleports, kicks. The console prints
 * its own messages. At the end of the input the plugin is disabled.
 */
public final class Main {
    private final CraftServer server;
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final Map<CraftPlayer, int[]> shown = new HashMap<>();
    private final Map<UUID, Integer> answered = new HashMap<>();

    private Main(CraftServer server) {
        this.server = server;
    }

    public static void main(String[] args) throws Exception {
        CraftServer server = CraftServer.start(new File(args.length > 0 ? args[0] : "server"));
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
        String[] words = line.split("\\s+");
        if (line.isEmpty()) {
            return;
        }
        if (line.startsWith("/")) {
            this.server.dispatchCommand(this.server.getConsoleSender(), line.substring(1));
        } else if (words[0].endsWith(":")) {
            player(words[0].substring(0, words[0].length() - 1)).chat(line.substring(words[0].length()).trim());
        } else if (words[0].equals("join") && words.length == 2) {
            CraftPlayer player = this.server.join(words[1]);
            this.players.put(words[1], player);
            System.out.println(words[1] + " has entity id " + player.getEntityId());
        } else if (words[0].equals("quit") && words.length == 2) {
            this.server.quit(player(words[1]));
        } else if (words[0].equals("op") && words.length == 2) {
            this.server.getOperatorNames().add(words[1].toLowerCase(java.util.Locale.ENGLISH));
        } else if (words[0].equals("block") && words.length == 5) {
            this.server.getWorlds().get(0).getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]),
                    Integer.parseInt(words[3])).setType(Material.valueOf(words[4]));
        } else if (words[0].equals("tick") && words.length == 2) {
            for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                this.server.tick(1);
                answer();
            }
        } else if (words.length >= 3 && (words[1].equals("<") || words[1].equals(">"))) {
            boolean client = words[1].equals("<");
            Class<?> types = client ? PacketType.Play.Client.class : PacketType.Play.Server.class;
            PacketContainer packet = new PacketContainer((PacketType) types.getField(words[2]).get(null));
            Map<String, Integer> counts = new HashMap<>();
            for (int i = 3; i < words.length; i++) {
                String kind = words[i].substring(0, Math.max(0, words[i].indexOf('=')));
                String value = words[i].substring(kind.length() + 1);
                write(packet, kind, counts.merge(kind, 1, Integer::sum) - 1, value);
            }
            PacketFilterManager protocol = (PacketFilterManager) ProtocolLibrary.getProtocolManager();
            if (client) {
                protocol.recieveClientPacket(player(words[0]), packet);
            } else {
                protocol.sendServerPacket(player(words[0]), packet);
            }
        } else {
            throw new IllegalArgumentException("unknown line: " + line);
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
            default -> throw new IllegalArgumentException("unknown field kind: " + kind);
        }
    }

    // Each client answers the TRANSACTION packets it was sent since the last time, with their numbers, and confirms
    // the POSITION packets (teleports) at their place in that order.
    private void answer() {
        PacketFilterManager protocol = (PacketFilterManager) ProtocolLibrary.getProtocolManager();
        for (CraftPlayer player : this.server.getOnlinePlayers()) {
            List<PacketContainer> sent = protocol.getSentPackets(player);
            int from = this.answered.getOrDefault(player.getUniqueId(), 0);
            this.answered.put(player.getUniqueId(), sent.size());
            for (PacketContainer packet : sent.subList(from, sent.size())) {
                if (packet.getType() == PacketType.Play.Server.TRANSACTION) {
                    PacketContainer reply = new PacketContainer(PacketType.Play.Client.TRANSACTION);
                    reply.getIntegers().write(0, packet.getIntegers().read(0));
                    reply.getShorts().write(0, packet.getShorts().read(0));
                    reply.getBooleans().write(0, true);
                    protocol.recieveClientPacket(player, reply);
                } else if (packet.getType() == PacketType.Play.Server.POSITION) {
                    // The client moves where the server put it and says so.
                    PacketContainer reply = new PacketContainer(PacketType.Play.Client.POSITION_LOOK);
                    for (int i = 0; i < 3; i++) {
                        reply.getDoubles().write(i, packet.getDoubles().read(i));
                    }
                    reply.getFloat().write(0, packet.getFloat().read(0));
                    reply.getFloat().write(1, packet.getFloat().read(1));
                    reply.getBooleans().write(0, false).write(1, true).write(2, true);
                    protocol.recieveClientPacket(player, reply);
                }
            }
        }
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
        this.players.forEach((name, player) -> {
            int[] shown = this.shown.computeIfAbsent(player, p -> new int[3]);
            for (; shown[0] < player.messages.size(); shown[0]++) {
                System.out.println("[" + name + "] " + ChatColor.stripColor(player.messages.get(shown[0])));
            }
            for (; shown[1] < player.teleports.size(); shown[1]++) {
                Location to = player.teleports.get(shown[1]);
                System.out.printf("[%s] teleported to %.3f %.3f %.3f%n", name, to.getX(), to.getY(), to.getZ());
            }
            if (shown[2] == 0 && player.getKickReason() != null) {
                shown[2] = 1;
                System.out.println("[" + name + "] kicked: " + ChatColor.stripColor(player.getKickReason()));
            }
        });
    }
}
