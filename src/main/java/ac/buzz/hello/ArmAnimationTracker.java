package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class ArmAnimationTracker extends PacketTracker {

  public ArmAnimationTracker() {
    super(PacketType.Play.Client.ARM_ANIMATION);
  }


  /**
   * Forwards the event to uuid() under index 1, which no other tracker uses.
   */
  public void handle(PacketPlayOutWindowItems packet, PlayerPickupItemEvent event, long current) {
    packet.getActions().handle(1, event);
  }

  /**
   * Bridge override. The cast throws if handle is not a PlayerPickupItemEvent.
   */
  @java.lang.Override
  public void handlePacket(PacketPlayOutWindowItems packet, SpawnReason handle, long current) {
    handle(packet, (PlayerPickupItemEvent) handle, current);
  }
}
