package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

/**
 * The server's held-item-slot packet; only its arrival matters.
 */
public class ScoreComponent extends SpawnReason {

    /**
     * Nothing is read here; the packet's type alone is what the checks react to.
     */
    @Override
    public void read(PacketEvent event, PacketContainer container) {
    }
}
