package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class UseEntityTracker extends PacketTracker {

  public UseEntityTracker() {
    super(PacketType.Play.Client.USE_ENTITY);
  }


  /**
   * Forwards the event to uuid() under index 0, which no other tracker uses.
   */
  public void handle(PacketPlayOutWindowItems packet, BlockFertilizeEvent event, long current) {
    packet.getActions().handle(0, event);
  }

  /**
   * Bridge override. The cast throws if handle is not a BlockFertilizeEvent.
   */
  @java.lang.Override
  public void handlePacket(PacketPlayOutWindowItems packet, SpawnReason handle, long current) {
    handle(packet, (BlockFertilizeEvent) handle, current);
  }
}
