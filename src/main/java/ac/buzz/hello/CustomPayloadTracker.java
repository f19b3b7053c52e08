package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class CustomPayloadTracker extends PacketTracker {

  public CustomPayloadTracker() {
    super(PacketType.Play.Client.CUSTOM_PAYLOAD);
  }


  /**
   * Does nothing, so custom payload packets are matched but forward no event.
   */
  public void handle(PacketPlayOutWindowItems packet, InventoryMoveItemEvent event, long current) {
  }

  /**
   * Bridge override. The cast throws if handle is not an InventoryMoveItemEvent.
   */
  @java.lang.Override
  public void handlePacket(PacketPlayOutWindowItems packet, SpawnReason handle, long current) {
    handle(packet, (InventoryMoveItemEvent) handle, current);
  }
}
