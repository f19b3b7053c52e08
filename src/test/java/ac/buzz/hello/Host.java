package ac.buzz.hello;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketListener;
import com.comphenix.protocol.injector.PacketFilterManager;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.Main;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Test helper: a stand-in server with the plugin enabled, and players driven as a client would.
 * The packets of a player are counted from its join on.
 */
final class Host {
    final CraftServer server;
    final Plugin plugin;
    /**
     * Per player, the count of sent packets once its join is done; sent() skips these, so login
     * traffic never shows up in a test.
     */
    private final Map<UUID, Integer> joined = new HashMap<>();
    /**
     * Per player, how many sent packets its client has already answered; answer() resumes from
     * there, so nothing is answered twice.
     */
    private final Map<UUID, Integer> answered = new HashMap<>();

    private Host(CraftServer server, Plugin plugin) {
        this.server = server;
        this.plugin = plugin;
    }

    /** A fresh server in the folder with the plugin loaded and enabled; packet listeners of earlier servers are dropped. */
    static Host start(File folder) {
        // Listeners are dropped before the new server starts, so one left by an earlier test never
        // sees this server's packets.
        dropListeners();
        CraftServer server = CraftServer.start(folder);
        Plugin plugin = server.loadPlugin();
        server.enablePlugin(plugin);
        return new Host(server, plugin);
    }

    /** Drops the plugin's packet listeners, which the stand-in ProtocolLib keeps after the test; call it when a test ends. */
    void stop() {
        dropListeners();
    }

    private static void dropListeners() {
        for (PacketListener listener : protocol().getPacketListeners()) {
            protocol().removePacketListener(listener);
        }
    }

    static PacketFilterManager protocol() {
        return (PacketFilterManager) ProtocolLibrary.getProtocolManager();
    }

    CraftPlayer join(String name) {
        return join(name, PacketFilterManager.DEFAULT_PROTOCOL_VERSION);
    }

    /** A player joins with a client of this protocol version, which answers what the server sent at its login. */
    CraftPlayer join(String name, int protocolVersion) {
        CraftPlayer player = this.server.join(name, protocolVersion);
        // Starting at 0 makes the first answer cover every login packet.
        this.answered.put(player.getUniqueId(), 0);
        answer(player);
        // Taken after answering, so the login packets and anything sent while answering them stay
        // out of sent().
        this.joined.put(player.getUniqueId(), protocol().getSentPackets(player).size());
        return player;
    }

    void tick(int ticks) {
        this.server.tick(ticks);
    }

    /** The player's client sends a packet of this type, its fields set by the consumer. */
    PacketContainer send(Player player, PacketType type, Consumer<PacketContainer> fields) {
        PacketContainer packet = new PacketContainer(type);
        fields.accept(packet);
        protocol().recieveClientPacket(player, packet);
        return packet;
    }

    /** The client reports a position (a POSITION packet: x, y, z, on ground, has position). */
    void move(Player player, double x, double y, double z, boolean onGround) {
        send(player, PacketType.Play.Client.POSITION, packet -> {
            packet.getDoubles().write(0, x).write(1, y).write(2, z);
            // The third boolean is always written false.
            packet.getBooleans().write(0, onGround).write(1, true).write(2, false);
        });
    }

    /** The packets of a type the server delivered to the player since it joined, oldest first. */
    List<PacketContainer> sent(Player player, PacketType type) {
        List<PacketContainer> all = protocol().getSentPackets(player);
        List<PacketContainer> found = new ArrayList<>();
        // A player that never joined through this host counts from 0, so all its packets are
        // searched.
        for (PacketContainer packet : all.subList(this.joined.getOrDefault(player.getUniqueId(), 0), all.size())) {
            if (packet.getType() == type) {
                found.add(packet);
            }
        }
        return found;
    }

    /** The client answers the server's TRANSACTIONs and POSITIONs it has not answered yet; gives how many TRANSACTIONs. */
    int answer(Player player) {
        List<PacketContainer> all = protocol().getSentPackets(player);
        int from = this.answered.getOrDefault(player.getUniqueId(), 0);
        // Stored before answering, so packets sent during the answer lie past this mark and wait
        // for the next call.
        this.answered.put(player.getUniqueId(), all.size());
        return Main.answer(player, all.subList(from, all.size()));
    }
}
