/*
 * Routes packets by id to PacketTracker objects held in two 256-slot tables, one for client and
 * one for server trackers. The constructor registers a fixed set of trackers, each under every id
 * it reports, and handlePacket looks up the table chosen by its flag and passes the packet on.
 */
package ac.buzz.hello;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class LeatherArmorMeta {

    /**
     * Indexed by packet id, so ids must lie in 0 to 255 or indexing throws
     * ArrayIndexOutOfBoundsException.
     */
    private final PacketTracker[] clientTrackers = new PacketTracker[256];
    private final PacketTracker[] serverTrackers = new PacketTracker[256];

    private void register(PacketTracker tracker) {
        tracker.getPacketIds().forEach(i -> {
            // The tracker's isServer() flag selects the table; a later tracker with the same id
            // replaces the earlier one.
            if (tracker.isServer()) {
                serverTrackers[i] = tracker;
            } else {
                clientTrackers[i] = tracker;
            }
        });
    }

    public LeatherArmorMeta() {
        // If any tracker's constructor throws, registration stops there; trackers already
        // registered stay, and the stack trace is printed.
        try {
            register(new UseEntityTracker());
            register(new ArmAnimationTracker());
            register(new MovementTracker());
            register(new EntityActionTracker());
            register(new BlockDigTracker());
            register(new BlockPlaceTracker());
            register(new HeldItemSlotTracker());
            register(new TransactionTracker());

            register(new BlockPosition());
            register(new ChunkCoordinates());
            register(new EnumDirection());
            register(new IChatBaseComponent());
            register(new ChatMessageType());
            register(new EnumHand());
            register(new PlayerConnection());

            register(new PacketPlayOutAnimation());
            register(new PacketPlayOutChat());
            register(new PacketPlayOutNamedEntitySpawn());
            register(new PacketPlayOutStatistic());
            register(new PacketPlayOutTileEntityData());
            register(new PacketPlayOutUpdateSign());
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
    }

    public void handlePacket(PacketPlayOutWindowItems packet, int id, SpawnReason reason, boolean right, long now) {
        // right=true reads the client table, false the server table.
        PacketTracker tracker = right ? this.clientTrackers[id] : this.serverTrackers[id];
        // Ids with no tracker are dropped without error.
        if (tracker == null) {
            return;
        }
        tracker.handlePacket(packet, reason, now);
    }

    /**
     * Returns the arrays themselves, not copies.
     */
    public PacketTracker[] getClientTrackers() {
        return this.clientTrackers;
    }

    public PacketTracker[] getServerTrackers() {
        return this.serverTrackers;
    }
}
