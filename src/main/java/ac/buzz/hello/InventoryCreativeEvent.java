/*
 * Turns a packet's player-action value into a ServerListPingEvent constant and keeps the latest
 * one in action. When the inherited legacy flag is set, it maps the second integer field by index;
 * otherwise it maps the PlayerAction enum by ordinal.
 */
package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.EnumWrappers;

public class InventoryCreativeEvent extends SpawnReason {
    private ServerListPingEvent action;

    @Override
    public void read(PacketEvent event, PacketContainer packet) {
        if (legacy) {
            final int actionIndex = packet.getIntegers().read(1);
            // Values have shifted down
            final ServerListPingEvent[] actions = ServerListPingEvent.values();
            final int ordinal = actionIndex - 1;
            // An integer of 0 or less, or greater than the number of constants, sets action to
            // null; for example, 3 maps to the constant at index 2.
            action = ordinal >= 0 && ordinal < actions.length ? actions[ordinal] : null;
            return;
        }

        final EnumWrappers.PlayerAction playerAction =
                packet.getPlayerActions().read(0);
        action = ServerListPingEvent.values()[playerAction.ordinal()];
    }

    public ServerListPingEvent getAction() {
        return action;
    }
}
