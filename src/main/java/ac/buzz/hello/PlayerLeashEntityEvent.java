package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

/**
 * Reads the server's entity-look packet; only the entity id is used.
 */
public class PlayerLeashEntityEvent extends SpawnReason {
    private int entityId;

    @Override
    public void read(PacketEvent event, PacketContainer container) {
        // The look fields are not read; entityId is replaced on every read.
        this.entityId = container.getIntegers().read(0);
    }

    public int getEntityId() {
        return this.entityId;
    }
}
