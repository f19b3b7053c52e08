/*
 * Base for packet handlers that each declare which packet types they track and receive matching
 * packets through handlePacket. The constructor turns the given packet types into a list of
 * current ids, and a server flag can be set and read.
 */
package org.syronex.anticheat.packet.tracker;

import ac.buzz.hello.PacketPlayOutWindowItems;
import ac.buzz.hello.SpawnReason;

import com.comphenix.protocol.PacketType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public abstract class PacketTracker {

    /**
     * Shared across all trackers so subclasses can name packet types when calling the constructor.
     */
    protected static final PacketType.Play.Client clientType = PacketType.Play.Client.getInstance();
    protected static final PacketType.Play.Server serverType = PacketType.Play.Server.getInstance();

    // Current ids of the tracked packet types, in ascending order
    private final List<Integer> packetIds;
    /**
     * Starts false and is only changed through setServer(boolean).
     */
    private boolean server;

    public PacketTracker(final PacketType... packetTypes) {
        // Duplicate types are kept and no types give an empty list; for example, types whose
        // current ids are 5 and 2 give [2, 5].
        this.packetIds = Arrays.stream(packetTypes)
                .sorted(Comparator.comparingInt(PacketType::getCurrentId))
                .map(PacketType::getCurrentId)
                .collect(Collectors.toCollection(ArrayList::new));
    }

    public abstract void handlePacket(PacketPlayOutWindowItems packetPlayOutWindowItems, SpawnReason packet, long packetId);

    public List<Integer> getPacketIds() {
        // Returns the list itself rather than a copy, so callers that change it change this
        // tracker's ids.
        return this.packetIds;
    }

    public boolean isServer() {
        return this.server;
    }

    public void setServer(boolean server) {
        this.server = server;
    }
}
