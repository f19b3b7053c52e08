package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import java.util.List;

public class ListPacketData extends SpawnReason {
    private int entityId;
    private List attributes;

    @Override
    public void read(PacketEvent event, PacketContainer container) {
        entityId = (int) container.getIntegers().read(0);
        // A value that is not a List throws here, not later when it is used.
        attributes = container.getAttributeCollectionModifier().read(0);
    }

    public int getEntityId() {
        return entityId;
    }

    public List getAttributes() {
        return attributes;
    }
}
