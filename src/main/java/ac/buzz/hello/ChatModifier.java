/*
 * Captures one packet's first string and three of its integers when read is called, keeping them
 * in fields that the getters return. Call read before any getter, or the getters return null and
 * zeros.
 */
package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.reflect.StructureModifier;

public class ChatModifier extends SpawnReason
{

    private String windowType;
    private int slotCount;
    private int entityId;
    private int windowId;

    @Override
    public void read(PacketEvent event, PacketContainer packet) {
        this.windowType = packet.getStrings().read(0);
        StructureModifier<Integer> integers = packet.getIntegers();
        // The integer indices are taken out of order: index 1 feeds slotCount, 2 feeds entityId
        // and 0 feeds windowId, so reordering these reads changes what each getter returns.
        this.slotCount = integers.read(1);
        this.entityId = integers.read(2);
        this.windowId = integers.read(0);
    }

    public String getWindowType() {
        return this.windowType;
    }

    public int getSlotCount() {
        return this.slotCount;
    }

    public int getEntityId() {
        return this.entityId;
    }

    public int getWindowId() {
        return this.windowId;
    }

}
