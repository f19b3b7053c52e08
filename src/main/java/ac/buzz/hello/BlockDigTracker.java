package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class BlockDigTracker extends PacketTracker {

  public BlockDigTracker() {
    super(PacketType.Play.Client.BLOCK_DIG);
  }


  /**
   * Forwards the event to getActions() under index 4, which no other tracker uses.
   */
  public void handle(PacketPlayOutWindowItems data, PlayerDropItemEvent event, long current) {
    data.getActions().handle(4, event);
  }

  /**
   * Bridge override. The cast throws if wrapper is not a PlayerDropItemEvent.
   */
  @Override
  public void handlePacket(PacketPlayOutWindowItems data, SpawnReason wrapper, long current) {
    handle(data, (PlayerDropItemEvent) wrapper, current);
  }
}
