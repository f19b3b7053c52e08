package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class HeldItemSlotTracker extends PacketTracker {

  public HeldItemSlotTracker() {
    super(PacketType.Play.Client.HELD_ITEM_SLOT);
  }


  /**
   * Each tracker passes its own index to uuid().packet. This one uses 6, and the others use 0 to
   * 5.
   */
  public void handle(PacketPlayOutWindowItems packet, EntityPortalEvent event, long current) {
    packet.getActions().handle(6, event);
  }

  /**
   * Bridge override. The cast throws ClassCastException if handle is not an EntityPortalEvent.
   */
  @java.lang.Override
  public void handlePacket(PacketPlayOutWindowItems packet, SpawnReason handle, long current) {
    handle(packet, (EntityPortalEvent) handle, current);
  }
}
