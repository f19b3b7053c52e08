// Stand-in for the host: ProtocolLib 4.5.
package com.comphenix.protocol.events;

import com.comphenix.net.sf.cglib.proxy.Factory;
import com.comphenix.protocol.PacketType;
import java.util.EventObject;
import org.bukkit.entity.Player;

/**
 * A packet on its way to (server packet) or from (client packet) a player.
 */
public class PacketEvent extends EventObject {

    private final PacketContainer packet;
    private final Player player;
    private final boolean serverPacket;
    private boolean cancelled;

    private PacketEvent(Object source, PacketContainer packet, Player player, boolean serverPacket) {
        super(source);
        this.packet = packet;
        this.player = player;
        this.serverPacket = serverPacket;
    }

    public static PacketEvent fromServer(Object source, PacketContainer packet, Player recipient) {
        return new PacketEvent(source, packet, recipient, true);
    }

    public static PacketEvent fromClient(Object source, PacketContainer packet, Player client) {
        return new PacketEvent(source, packet, client, false);
    }

    public PacketContainer getPacket() {
        return this.packet;
    }

    public PacketType getPacketType() {
        return this.packet.getType();
    }

    public Player getPlayer() {
        return this.player;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    /**
     * No read-only check here; ProtocolLib throws IllegalStateException when a MONITOR listener
     * cancels.
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * Whether the player is a stand-in made before login (a cglib proxy in ProtocolLib).
     */
    public boolean isPlayerTemporary() {
        return this.player instanceof Factory;
    }

    public boolean isServerPacket() {
        return this.serverPacket;
    }
}
