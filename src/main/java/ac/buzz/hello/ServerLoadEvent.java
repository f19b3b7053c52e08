/*
 * Reads a packet's first short as its id, which the next read call overwrites.
 */
package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

public class ServerLoadEvent extends SpawnReason {
    private short id;

    @Override
    public void read(final PacketEvent event, final PacketContainer container) {
        id = container.getShorts().read(0);
    }

    public short getId() {
        return id;
    }
}
