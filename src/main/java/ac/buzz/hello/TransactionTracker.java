package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class TransactionTracker extends PacketTracker {

  public TransactionTracker() {
    super(PacketType.Play.Client.TRANSACTION);
  }


  /**
   * Both getTransactions() and getAbilities() receive the same event at index 0, the transactions
   * first.
   */
  public void handle(PacketPlayOutWindowItems data, ServerLoadEvent event, long current) {
    data.getTransactions().handle(0, event);
    data.getAbilities().handle(0, event);
  }

  /**
   * Bridge override. A wrapper that is not a ServerLoadEvent fails the cast.
   */
  @Override
  public void handlePacket(PacketPlayOutWindowItems data, SpawnReason wrapper, long current) {
    handle(data, (ServerLoadEvent) wrapper, current);
  }
}
