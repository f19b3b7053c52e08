package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class HeldItemSlotTracker extends PacketTracker {

  public HeldItemSlotTracker() {
    super(PacketType.Play.Client.HELD_ITEM_SLOT);
  }


  /**
   * Each tracker passes its own index to getActions().handle. This one uses 6, and the others use
   * 0 to 5.
   */
  public void handle(PacketPlayOutWindowItems data, EntityPortalEvent event, long current) {
    data.getActions().handle(6, event);
  }

  /**
   * Bridge override. The cast throws ClassCastException if wrapper is not an EntityPortalEvent.
   */
  @Override
  public void handlePacket(PacketPlayOutWindowItems data, SpawnReason wrapper, long current) {
    handle(data, (EntityPortalEvent) wrapper, current);
  }
}
