/*
 * Reads a packet's floats 1 to 3 as x, y and z velocity.
 */
package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.reflect.StructureModifier;

public class ServerCommand extends SpawnReason {
    private double velocityX;
    private double velocityY;
    private double velocityZ;
    @Override
    public void read(final PacketEvent event, final PacketContainer container) {
        final StructureModifier<Float> floats = container.getFloat();
        // Float 0 is not read.
        velocityX = floats.read(1);
        velocityY = floats.read(2);
        velocityZ = floats.read(3);
    }
    public double getVelocityX() {
        return velocityX;
    }
    public double getVelocityY() {
        return velocityY;
    }
    public double getVelocityZ() {
        return velocityZ;
    }
}
