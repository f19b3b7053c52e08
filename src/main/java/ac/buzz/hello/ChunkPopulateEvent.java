package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;

/**
 * Reads the server's entity-teleport packet: integers 0 to 3 are the entity id and the position
 * in 1/32 block.
 */
public class ChunkPopulateEvent extends EntityMovePacketData {

    public ChunkPopulateEvent() {
        // Unlike ClickEvent, the position comes from the packet's integer fields.
        super(PacketContainer::getIntegers, 1);
    }
}
