package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class BlockPlaceTracker extends PacketTracker {

  public BlockPlaceTracker() {
    super(PacketType.Play.Client.BLOCK_PLACE);
  }


  /**
   * Forwards the event to getActions() under index 5, which no other tracker uses.
   */
  public void handle(PacketPlayOutWindowItems data, PortalCreateEvent event, long current) {
    data.getActions().handle(5, event);
  }

  /**
   * Bridge override. The cast throws if wrapper is not a PortalCreateEvent.
   */
  @Override
  public void handlePacket(PacketPlayOutWindowItems data, SpawnReason wrapper, long current) {
    handle(data, (PortalCreateEvent) wrapper, current);
  }
}
