package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;

/**
 * Reads the server's relative-move packet: the entity id and the move in 1/32 block (signed bytes 0
 * to 2).
 */
public class ClickEvent extends EntityMovePacketData {

    public ClickEvent() {
        // Each signed byte moves at most 127/32, just under four blocks.
        super(PacketContainer::getBytes, 0);
    }
}
