package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class EntityActionTracker extends PacketTracker {

  public EntityActionTracker() {
    super(PacketType.Play.Client.ENTITY_ACTION);
  }


  /**
   * Forwards the event to getActions() under index 3, which no other tracker uses.
   */
  public void handle(PacketPlayOutWindowItems data, InventoryCreativeEvent event, long current) {
    data.getActions().handle(3, event);
  }

  /**
   * Bridge override. The cast throws if wrapper is not an InventoryCreativeEvent.
   */
  @Override
  public void handlePacket(PacketPlayOutWindowItems data, SpawnReason wrapper, long current) {
    handle(data, (InventoryCreativeEvent) wrapper, current);
  }
}
