package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

/**
 * Reads the server's attach-entity packet: integer 1 is the passenger, integer 2 the vehicle (-1
 * for none).
 */
public class HorseJumpEvent extends SpawnReason {
    private int passenger;
    private int vehicle;

    @Override
    public void packet(PacketEvent event, PacketContainer container) {
        this.passenger = container.getIntegers().read(1);
        this.vehicle = container.getIntegers().read(2);
    }

    public int nbt() {
        return this.passenger;
    }

    public int vector() {
        return this.vehicle;
    }
}
