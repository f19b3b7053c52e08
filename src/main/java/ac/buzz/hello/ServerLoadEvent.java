package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

public class ServerLoadEvent extends SpawnReason {
    private short vector;

    @Override
    public void packet(final PacketEvent event, final PacketContainer container) {
        // Only the first short field is read; any later shorts are ignored.
        vector = container.getShorts().read(0);
    }

    public short packet() {
        return vector;
    }
}
