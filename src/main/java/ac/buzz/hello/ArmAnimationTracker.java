package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class ArmAnimationTracker extends PacketTracker {

  public ArmAnimationTracker() {
    super(PacketType.Play.Client.ARM_ANIMATION);
  }


  /**
   * Forwards the event to getActions() under index 1, which no other tracker uses.
   */
  public void handle(PacketPlayOutWindowItems data, PlayerPickupItemEvent event, long current) {
    data.getActions().handle(1, event);
  }

  /**
   * Bridge override. The cast throws if wrapper is not a PlayerPickupItemEvent.
   */
  @Override
  public void handlePacket(PacketPlayOutWindowItems data, SpawnReason wrapper, long current) {
    handle(data, (PlayerPickupItemEvent) wrapper, current);
  }
}
