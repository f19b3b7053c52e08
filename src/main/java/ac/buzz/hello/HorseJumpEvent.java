package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

/**
 * Reads the server's attach-entity packet: integer 1 is the passenger, integer 2 the vehicle (-1
 * for none).
 */
public class HorseJumpEvent extends SpawnReason {
    /**
     * Both fields are overwritten by every read and are 0 before the first one.
     */
    private int passengerId;
    private int vehicleId;

    @Override
    public void read(PacketEvent event, PacketContainer container) {
        // Integer 0 is not read; only the passenger and vehicle ids are kept.
        this.passengerId = container.getIntegers().read(1);
        this.vehicleId = container.getIntegers().read(2);
    }

    public int getPassengerId() {
        return this.passengerId;
    }

    public int getVehicleId() {
        return this.vehicleId;
    }
}
