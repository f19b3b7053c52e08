package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class EntityActionTracker extends PacketTracker {

  public EntityActionTracker() {
    super(PacketType.Play.Client.ENTITY_ACTION);
  }


  /**
   * Forwards the event to uuid() under index 3, which no other tracker uses.
   */
  public void handle(PacketPlayOutWindowItems packet, InventoryCreativeEvent event, long current) {
    packet.getActions().handle(3, event);
  }

  /**
   * Bridge override. The cast throws if handle is not an InventoryCreativeEvent.
   */
  @java.lang.Override
  public void handlePacket(PacketPlayOutWindowItems packet, SpawnReason handle, long current) {
    handle(packet, (InventoryCreativeEvent) handle, current);
  }
}
