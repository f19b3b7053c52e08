package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

/**
 * Reads the server's game-state-change packet: the reason (3 = game mode) and its value.
 */
public class ChatComponent extends SpawnReason {
    private int reason;
    private float value;

    @Override
    public void read(PacketEvent event, PacketContainer container) {
        // The reason is the packet's first integer field.
        this.reason = container.getIntegers().read(0);
        // For reason 3 the game mode arrives as this float.
        this.value = container.getFloat().read(0);
    }

    public int getReason() {
        return this.reason;
    }

    public float getValue() {
        return this.value;
    }
}
