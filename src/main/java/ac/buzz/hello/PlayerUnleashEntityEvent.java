package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

/**
 * Reads the server's entity-effect packet: the entity id, then bytes 0 and 1, effect id and
 * amplifier.
 */
public class PlayerUnleashEntityEvent extends SpawnReason {
    private int id;
    private int effect;
    private int amplifier;

    @Override
    public void packet(PacketEvent event, PacketContainer container) {
        this.id = container.getIntegers().read(0);
        this.effect = container.getBytes().read(0);
        this.amplifier = container.getBytes().read(1);
    }

    public int packet() {
        return this.id;
    }

    public int nbt() {
        return this.effect;
    }

    public int vector() {
        return this.amplifier;
    }
}
