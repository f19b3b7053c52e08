// Stand-in for the host: ProtocolLib 4.5.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.bukkit.plugin.Plugin;

/**
 * A listener for the given types: server types are heard when sent, client types when received.
 */
public abstract class PacketAdapter implements PacketListener {
    private final ListeningWhitelist sendingWhitelist;
    private final ListeningWhitelist receivingWhitelist;

    public PacketAdapter(Plugin plugin, ListenerPriority listenerPriority, PacketType... types) {
        this(plugin, listenerPriority, Arrays.asList(types));
    }

    /**
     * The plugin argument is ignored in this stub, while ProtocolLib's adapter keeps it and
     * returns it from getPlugin.
     */
    public PacketAdapter(Plugin plugin, ListenerPriority listenerPriority, Iterable<? extends PacketType> types) {
        List<PacketType> sending = new ArrayList<>();
        List<PacketType> receiving = new ArrayList<>();
        for (PacketType type : types) {
            (type.isServer() ? sending : receiving).add(type);
        }
        this.sendingWhitelist = new ListeningWhitelist(listenerPriority, sending);
        this.receivingWhitelist = new ListeningWhitelist(listenerPriority, receiving);
    }

    /**
     * Empty here, while ProtocolLib's default handler throws an exception.
     */
    @Override
    public void onPacketSending(PacketEvent event) {
    }

    @Override
    public void onPacketReceiving(PacketEvent event) {
    }

    @Override
    public ListeningWhitelist getSendingWhitelist() {
        return this.sendingWhitelist;
    }

    @Override
    public ListeningWhitelist getReceivingWhitelist() {
        return this.receivingWhitelist;
    }
}
