/*
 * Registers a tracker for the client custom-payload packet whose handler casts the wrapper and
 * then does nothing with it.
 */
package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class CustomPayloadTracker extends PacketTracker {

  public CustomPayloadTracker() {
    super(PacketType.Play.Client.CUSTOM_PAYLOAD);
  }


  /**
   * Empty, so custom-payload packets reach no actions, movement or transaction handler.
   */
  public void handle(PacketPlayOutWindowItems data, InventoryMoveItemEvent event, long current) {
  }

  /**
   * Bridge override. The cast throws if wrapper is not an InventoryMoveItemEvent.
   */
  @Override
  public void handlePacket(PacketPlayOutWindowItems data, SpawnReason wrapper, long current) {
    handle(data, (InventoryMoveItemEvent) wrapper, current);
  }
}
