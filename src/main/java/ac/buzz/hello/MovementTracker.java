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


  public void handle(PacketPlayOutWindowItems data, ServerCommandEvent event, long current) {
    if (event.getX() == Double.POSITIVE_INFINITY
        || event.getY() == Double.POSITIVE_INFINITY
        || event.getZ() == Double.POSITIVE_INFINITY) {
      data.kick("Illegal position");
      return;
    }

    if (event.getX() == Double.NEGATIVE_INFINITY
        || event.getY() == Double.NEGATIVE_INFINITY
        || event.getZ() == Double.NEGATIVE_INFINITY) {
      data.kick("Illegal position");
      return;
    }

    // The comparison is strict, so a magnitude of exactly 29,999,999 passes and anything above it
    // is rejected, as is a coordinate that is not a number.
    final double maximum = 2.9999999E7D;
    final double absX = Math.abs(event.getX());
    final double absY = Math.abs(event.getY());
    final double absZ = Math.abs(event.getZ());

    if (!(absX <= maximum && absY <= maximum && absZ <= maximum)) {
      data.kick("Illegal position");
      return;
    }

    // Only positions that pass every check reach getMovement() (index 0) and getActions() index 2.
    // Rejected packets return right after the message.
    data.getMovement().handle(0, event);
    data.getActions().handle(2, event);
  }

  @Override
  public void handlePacket(PacketPlayOutWindowItems data, SpawnReason wrapper, long current) {
    handle(data, (ServerCommandEvent) wrapper, current);
  }
}
