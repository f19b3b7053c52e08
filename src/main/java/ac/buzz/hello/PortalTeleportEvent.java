/*
 * Reads a client command packet: the first client-command value is mapped by ordinal to
 * FurnaceSmeltEvent, so both enums must list their constants in the same order.
 */
package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

public class PortalTeleportEvent extends SpawnReason {

    private FurnaceSmeltEvent type;

    @Override
    public void read(PacketEvent event, PacketContainer container) {
        this.type = FurnaceSmeltEvent.values()[container.getClientCommands().read(0).ordinal()];
    }

    public FurnaceSmeltEvent getType() {
        return type;
    }
}
