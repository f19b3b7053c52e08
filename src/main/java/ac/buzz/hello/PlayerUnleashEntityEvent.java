/*
 * Wraps the entity-effect packet's three fields. read fills them from the ProtocolLib container,
 * and the getters expose them as ints that stay zero until read runs.
 */
package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

/**
 * Reads the server's entity-effect packet: the entity id, then bytes 0 and 1, effect id and
 * amplifier.
 */
public class PlayerUnleashEntityEvent extends SpawnReason {
    private int entityId;
    private int effectId;
    private int amplifier;

    @Override
    public void read(PacketEvent event, PacketContainer container) {
        this.entityId = container.getIntegers().read(0);
        // Java bytes are signed and widen with sign, so a stored byte of -1 reads as -1, not 255.
        this.effectId = container.getBytes().read(0);
        this.amplifier = container.getBytes().read(1);
    }

    public int getEntityId() {
        return this.entityId;
    }

    public int getEffectId() {
        return this.effectId;
    }

    public int getAmplifier() {
        return this.amplifier;
    }
}
