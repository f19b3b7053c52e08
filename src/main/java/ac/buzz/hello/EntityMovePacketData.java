package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.reflect.StructureModifier;
import java.util.function.Function;

/**
 * Base of the server's entity packets that carry the entity id (integer 0) and three values in 1/32
 * block: the subclass names the fields the three are read from and the index of the first.
 */
public abstract class EntityMovePacketData extends SpawnReason {
    /**
     * Picks the modifier that holds the three values, since the modifier differs by packet.
     */
    private final Function<PacketContainer, StructureModifier<? extends Number>> values;
    private final int first;

    private int entityId;
    private int x;
    private int y;
    private int z;

    protected EntityMovePacketData(Function<PacketContainer, StructureModifier<? extends Number>> values, int first) {
        this.values = values;
        this.first = first;
    }

    @Override
    public void read(PacketEvent event, PacketContainer container) {
        // Integer 0 is always the entity id. When the values are integers too, first must
        // therefore be at least 1.
        this.entityId = container.getIntegers().read(0);
        StructureModifier<? extends Number> modifier = this.values.apply(container);
        // Kept in 1/32-block units, so 48 means 1.5 blocks.
        this.x = modifier.read(this.first).intValue();
        this.y = modifier.read(this.first + 1).intValue();
        this.z = modifier.read(this.first + 2).intValue();
    }

    public int getEntityId() {
        return this.entityId;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getZ() {
        return this.z;
    }
}
