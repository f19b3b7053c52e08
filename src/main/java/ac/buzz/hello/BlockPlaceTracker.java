package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class BlockPlaceTracker extends PacketTracker {

  public BlockPlaceTracker() {
    super(PacketType.Play.Client.BLOCK_PLACE);
  }


  /**
   * Forwards the event to uuid() under index 5, which no other tracker uses.
   */
  public void handle(PacketPlayOutWindowItems packet, PortalCreateEvent event, long current) {
    packet.getActions().handle(5, event);
  }

  /**
   * Bridge override. The cast throws if handle is not a PortalCreateEvent.
   */
  @java.lang.Override
  public void handlePacket(PacketPlayOutWindowItems packet, SpawnReason handle, long current) {
    handle(packet, (PortalCreateEvent) handle, current);
  }
}
