package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.reflect.StructureModifier;

/**
 * Reads the server's entity-teleport packet: integers 0 to 3 are the entity id and the position
 * in 1/32 block.
 */
public class ChunkPopulateEvent extends SpawnReason {
    private int id;
    private int x;
    private int y;
    private int z;

    @Override
    public void packet(PacketEvent event, PacketContainer container) {
        StructureModifier<Integer> integers = container.getIntegers();
        this.id = integers.read(0);
        this.x = integers.read(1);
        this.y = integers.read(2);
        this.z = integers.read(3);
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
