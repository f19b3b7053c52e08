package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import org.bukkit.entity.Entity;
import org.bukkit.util.Vector;

/**
 * Reads the client's use-entity packet: the target, the kind of use and, for INTERACT_AT, the hit
 * position.
 */
public class BlockFertilizeEvent extends SpawnReason {
    private Entity entity;
    private BrewingStandFuelEvent action;
    private Vector position;

    @Override
    public void read(PacketEvent event, PacketContainer container) {
        // Null when no entity of the player's world has the id.
        this.entity = container.getEntityModifier(event).read(0);
        // The kind is picked by ordinal, so reordering BrewingStandFuelEvent away from
        // ProtocolLib's EntityUseAction changes the kind read.
        this.action = BrewingStandFuelEvent.values()[container.getEntityUseActions().read(0).ordinal()];
        // Only INTERACT_AT carries a position.
        if (this.action == BrewingStandFuelEvent.INTERACT_AT) {
            // For other kinds this field is not cleared, so it may still hold an earlier
            // INTERACT_AT position read by this instance.
            this.position = container.getVectors().read(0);
        }
    }

    public Entity getEntity() {
        return this.entity;
    }

    public BrewingStandFuelEvent getAction() {
        return this.action;
    }

    public Vector getPosition() {
        return this.position;
    }
}
