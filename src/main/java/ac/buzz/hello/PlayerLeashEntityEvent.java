package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

/**
 * Reads the server's entity-look packet; only the entity id is used.
 */
public class PlayerLeashEntityEvent extends SpawnReason {
    private int id;

    @Override
    public void packet(PacketEvent event, PacketContainer container) {
        this.id = container.getIntegers().read(0);
    }

    public int packet() {
        return this.id;
    }
}
