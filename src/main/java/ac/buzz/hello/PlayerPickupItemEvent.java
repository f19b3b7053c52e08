package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

/**
 * The client's arm-animation (swing) packet; it carries nothing that is read.
 */
public class PlayerPickupItemEvent extends SpawnReason {

    /**
     * Nothing is read; only the packet's arrival reaches the trackers and checks.
     */
    @Override
    public void read(PacketEvent event, PacketContainer container) {
    }
}
