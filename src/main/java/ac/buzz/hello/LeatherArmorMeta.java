package ac.buzz.hello;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class LeatherArmorMeta {

    /**
     * Tables indexed by packet id, 0 to 255, one per direction; an id outside this range throws
     * when it is stored or looked up.
     */
    private final PacketTracker[] packet = new PacketTracker[256];
    private final PacketTracker[] nbt = new PacketTracker[256];

    private void packet(PacketTracker tracker) {
        tracker.packet().forEach(i -> {
            // The tracker's nbt() flag selects the table; a later tracker with the same id
            // replaces the earlier one.
            if (tracker.nbt()) {
                nbt[i] = tracker;
            } else {
                packet[i] = tracker;
            }
        });
    }

    public LeatherArmorMeta() {
        try {
            packet(new UseEntityTracker());
            packet(new ArmAnimationTracker());
            packet(new MovementTracker());
            packet(new EntityActionTracker());
            packet(new BlockDigTracker());
            packet(new BlockPlaceTracker());
            packet(new HeldItemSlotTracker());
            packet(new TransactionTracker());

            packet(new BlockPosition());
            packet(new ChunkCoordinates());
            packet(new EnumDirection());
            packet(new IChatBaseComponent());
            packet(new ChatMessageType());
            packet(new EnumHand());
            packet(new PlayerConnection());

            packet(new PacketPlayOutAnimation());
            packet(new PacketPlayOutChat());
            packet(new PacketPlayOutNamedEntitySpawn());
            packet(new PacketPlayOutStatistic());
            packet(new PacketPlayOutTileEntityData());
            packet(new PacketPlayOutUpdateSign());
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
    }

    public void packet(PacketPlayOutWindowItems packet, int id, SpawnReason reason, boolean right, long now) {
        // right selects the packet table, otherwise nbt; ids without a tracker are dropped
        // silently.
        PacketTracker tracker = right ? this.packet[id] : this.nbt[id];
        if (tracker == null) {
            return;
        }
        tracker.packet(packet, reason, now);
    }

    public PacketTracker[] packet() {
        return this.packet;
    }

    public PacketTracker[] nbt() {
        return this.nbt;
    }
}
