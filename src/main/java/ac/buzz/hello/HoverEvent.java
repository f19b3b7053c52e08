package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.reflect.StructureModifier;

/**
 * Reads the server's relative-move-and-look packet: the entity id and the move in 1/32 block (signed bytes 0
 * to 2).
 */
public class HoverEvent extends SpawnReason {
    private int id;
    private int x;
    private int y;
    private int z;

    @Override
    public void packet(PacketEvent event, PacketContainer container) {
        this.id = container.getIntegers().read(0);
        StructureModifier<Byte> bytes = container.getBytes();
        this.x = bytes.read(0);
        this.y = bytes.read(1);
        this.z = bytes.read(2);
    }

    public int packet() {
        return this.id;
    }

    public int location() {
        return this.x;
    }

    public int material() {
        return this.y;
    }

    public int distance() {
        return this.z;
    }
}
