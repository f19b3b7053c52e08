package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class TransactionTracker extends PacketTracker {

  public TransactionTracker() {
    super(PacketType.Play.Client.TRANSACTION);
  }


  /**
   * Both effect() and task() receive the same event at index 0, effect first.
   */
  public void handle(PacketPlayOutWindowItems packet, ServerLoadEvent event, long current) {
    packet.getTransactions().handle(0, event);
    packet.getAbilities().handle(0, event);
  }

  /**
   * Bridge override. A handle that is not a ServerLoadEvent fails the cast.
   */
  @java.lang.Override
  public void handlePacket(PacketPlayOutWindowItems packet, SpawnReason handle, long current) {
    handle(packet, (ServerLoadEvent) handle, current);
  }
}
