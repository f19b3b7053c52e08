package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class MovementTracker extends PacketTracker {

  /**
   * Registers all four movement variants, so packets with only a look change or no change are
   * checked too.
   */
  public MovementTracker() {
    super(
        PacketType.Play.Client.FLYING,
        PacketType.Play.Client.POSITION,
        PacketType.Play.Client.POSITION_LOOK,
        PacketType.Play.Client.LOOK);
  }


  public void handle(PacketPlayOutWindowItems packet, ServerCommandEvent event, long current) {
    if (event.getX() == java.lang.Double.POSITIVE_INFINITY
        || event.getY() == java.lang.Double.POSITIVE_INFINITY
        || event.getZ() == java.lang.Double.POSITIVE_INFINITY) {
      packet.kick("Illegal position");
      return;
    }

    if (event.getX() == java.lang.Double.NEGATIVE_INFINITY
        || event.getY() == java.lang.Double.NEGATIVE_INFINITY
        || event.getZ() == java.lang.Double.NEGATIVE_INFINITY) {
      packet.kick("Illegal position");
      return;
    }

    // The comparison is strict, so a magnitude of exactly 29,999,999 passes and anything above it
    // is rejected, as is a coordinate that is not a number.
    final double maximum = 2.9999999E7D;
    final double value = java.lang.Math.abs(event.getX());
    final double range = java.lang.Math.abs(event.getY());
    final double limit = java.lang.Math.abs(event.getZ());

    if (!(value <= maximum && range <= maximum && limit <= maximum)) {
      packet.kick("Illegal position");
      return;
    }

    // Only positions that pass every check reach potion() and uuid() index 2. Rejected packets
    // return right after the message.
    packet.getMovement().handle(0, event);
    packet.getActions().handle(2, event);
  }

  @java.lang.Override
  public void handlePacket(PacketPlayOutWindowItems packet, SpawnReason handle, long current) {
    handle(packet, (ServerCommandEvent) handle, current);
  }
}
