// Stand-in for the host: ProtocolLib 4.5.
package com.comphenix.protocol.injector;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.ListeningWhitelist;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.events.PacketListener;
import com.comphenix.protocol.utility.MinecraftVersion;
import com.google.common.collect.ImmutableSet;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import net.minecraft.server.v1_8_R3.PacketPlayOutPosition;
import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * The protocol manager of a Minecraft 1.8.8 server. Packets are handled on the calling thread:
 * a server packet runs the sending listeners and is then delivered, which here means appended to
 * the player's list of sent packets (a POSITION is also written to the player's channel as the NMS
 * packet); a client packet runs the receiving listeners and is then handled by the server.
 * The server sets each player's protocol version at login ({@link #setProtocolVersion}); the runner and tests read
 * what a player was sent ({@link #getSentPackets}).
 */
public class PacketFilterManager implements ProtocolManager {

    /**
     * The protocol version of Minecraft 1.8.
     */
    public static final int DEFAULT_PROTOCOL_VERSION = 47;

    private static final Logger LOGGER = Logger.getLogger("ProtocolLib");

    private final List<PacketListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<UUID, Integer> protocolVersions = new ConcurrentHashMap<>();
    private final Map<UUID, List<PacketContainer>> sentPackets = new ConcurrentHashMap<>();

    @Override
    public void addPacketListener(PacketListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    @Override
    public void removePacketListener(PacketListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public ImmutableSet<PacketListener> getPacketListeners() {
        return ImmutableSet.copyOf(this.listeners);
    }

    /** The Minecraft version in the server's version string, e.g. 1.8.8 in "git-Spigot-... (MC: 1.8.8)". */
    @Override
    public MinecraftVersion getMinecraftVersion() {
        String version = Bukkit.getVersion();
        int start = version.indexOf("(MC: ") + 5;
        return new MinecraftVersion(version.substring(start, version.indexOf(')', start)));
    }

    @Override
    public int getProtocolVersion(Player player) {
        return this.protocolVersions.getOrDefault(player.getUniqueId(), DEFAULT_PROTOCOL_VERSION);
    }

    @Override
    public void sendServerPacket(Player receiver, PacketContainer packet) {
        sendServerPacket(receiver, packet, true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void sendServerPacket(Player receiver, PacketContainer packet, boolean filters) {
        if (filters) {
            PacketEvent event = PacketEvent.fromServer(this, packet, receiver);
            dispatch(event);
            if (event.isCancelled()) {
                return;
            }
        }
        this.sentPackets.computeIfAbsent(receiver.getUniqueId(), id -> new CopyOnWriteArrayList<>()).add(packet);
        if (packet.getType() == PacketType.Play.Server.POSITION && receiver instanceof CraftPlayer) {
            ((CraftPlayer) receiver).getHandle().playerConnection.a(packet.getDoubles().read(0), packet.getDoubles().read(1),
                    packet.getDoubles().read(2), packet.getFloat().read(0), packet.getFloat().read(1),
                    (Set<PacketPlayOutPosition.EnumPlayerTeleportFlags>) packet.getModifier().read(5));
        }
    }

    /** Runs the receiving listeners; unless one cancelled the packet, the server then handles it. */
    public void recieveClientPacket(Player sender, PacketContainer packet) {
        PacketEvent event = PacketEvent.fromClient(this, packet, sender);
        dispatch(event);
        if (!event.isCancelled() && sender instanceof CraftPlayer) {
            ((CraftPlayer) sender).receive(packet);
        }
    }

    // Runs the listeners that want this packet, by priority (registration order within one); an
    // exception from a listener is logged and the others still run.
    private void dispatch(PacketEvent event) {
        List<PacketListener> matching = new ArrayList<>();
        for (PacketListener listener : this.listeners) {
            if (whitelist(listener, event).getTypes().contains(event.getPacketType())) {
                matching.add(listener);
            }
        }
        matching.sort(Comparator.comparing(listener -> whitelist(listener, event).getPriority()));
        for (PacketListener listener : matching) {
            try {
                if (event.isServerPacket()) {
                    listener.onPacketSending(event);
                } else {
                    listener.onPacketReceiving(event);
                }
            } catch (RuntimeException e) {
                LOGGER.log(Level.SEVERE, "Listener " + listener + " failed on " + event.getPacketType(), e);
            }
        }
    }

    private static ListeningWhitelist whitelist(PacketListener listener, PacketEvent event) {
        return event.isServerPacket() ? listener.getSendingWhitelist() : listener.getReceivingWhitelist();
    }

    /**
     * The protocol version reported for this player from now on (the server's, at login).
     */
    public void setProtocolVersion(Player player, int protocolVersion) {
        this.protocolVersions.put(player.getUniqueId(), protocolVersion);
    }

    /**
     * Harness: the packets delivered to this player so far, oldest first (a snapshot).
     */
    public List<PacketContainer> getSentPackets(Player player) {
        return new ArrayList<>(this.sentPackets.getOrDefault(player.getUniqueId(), List.of()));
    }
}
