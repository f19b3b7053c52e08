package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class UseEntityTracker extends PacketTracker {

  public UseEntityTracker() {
    super(PacketType.Play.Client.USE_ENTITY);
  }


  /**
   * Forwards the event to getActions() under index 0, which no other tracker uses.
   */
  public void handle(PacketPlayOutWindowItems data, BlockFertilizeEvent event, long current) {
    data.getActions().handle(0, event);
  }

  /**
   * Bridge override. The cast throws if wrapper is not a BlockFertilizeEvent.
   */
  @Override
  public void handlePacket(PacketPlayOutWindowItems data, SpawnReason wrapper, long current) {
    handle(data, (BlockFertilizeEvent) wrapper, current);
  }
}
