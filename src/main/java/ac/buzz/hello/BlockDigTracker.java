package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class BlockDigTracker extends PacketTracker {

  public BlockDigTracker() {
    super(PacketType.Play.Client.BLOCK_DIG);
  }


  /**
   * Forwards the event to uuid() under index 4, which no other tracker uses.
   */
  public void handle(PacketPlayOutWindowItems packet, PlayerDropItemEvent event, long current) {
    packet.getActions().handle(4, event);
  }

  /**
   * Bridge override. The cast throws if handle is not a PlayerDropItemEvent.
   */
  @java.lang.Override
  public void handlePacket(PacketPlayOutWindowItems packet, SpawnReason handle, long current) {
    handle(packet, (PlayerDropItemEvent) handle, current);
  }
}
