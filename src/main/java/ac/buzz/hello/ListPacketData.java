package ac.buzz.hello;

public class ListPacketData extends SpawnReason {
    private int entityId;
    private java.util.List attributes;

    @java.lang.Override
    public void read(com.comphenix.protocol.events.PacketEvent event,
            com.comphenix.protocol.events.PacketContainer container) {
        entityId = (int) container.getIntegers().read(0);
        // Raw unchecked cast. A value that is not a List throws here, not later when it is used.
        attributes = (java.util.List) container.getAttributeCollectionModifier().read(0);
    }

    public int getEntityId() {
        return entityId;
    }

    public java.util.List getAttributes() {
        return attributes;
    }
}
