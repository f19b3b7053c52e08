/*
 * Sends transaction packets under ids it picks, records when each went out, and matches the
 * client's replies to measure ping and run queued callbacks. sendTransaction takes an id from
 * nextId, queues a CraftFurnaceBurnEvent under it, records the send time and sends the packet. The
 * handler registered in the constructor removes a replied id, checks that it was the oldest
 * unanswered one, updates lastConfirmed, ping and the confirmation count, then removes each queued
 * callback whose runIfMatches returns true for that id. The sendTracked methods surround another
 * packet with transactions.
 */
package ac.buzz.hello;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.syronex.anticheat.AntiCheat;

public class PacketPlayInSpectate extends PacketPlayInCustomPayload {

    /**
     * Insertion order makes the first key the oldest unanswered id, which the reply handler
     * compares against.
     */
    private final Map<Short, Long> sentTimes = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Queue<CraftFurnaceBurnEvent> callbacks = new ConcurrentLinkedQueue<>();

    private long lastSent;
    private long lastReceived;
    private long ping;

    private final Random random = new Random();
    /**
     * nextInt gives 0 to 32766, so start falls between -32766 and 0.
     */
    private final short start = (short) -random.nextInt(Short.MAX_VALUE);
    private short lastConfirmed = start;
    private short current;
    private int confirmations;

    public PacketPlayInSpectate(PacketPlayOutWindowItems item) {
        super(item);
        // The lower of start and -100, so the first id handed out is at most -99.
        this.current = (short) Math.min(start, -100);
        // The count starts at 500, drops to 0 when ids are moved, and appears in the kick message.
        this.confirmations = 500;

        super.register(event -> {
            long time = System.currentTimeMillis();
            short packet = event.getId();

            // The same lock as the sending methods, which hand out the ids this block moves.
            synchronized (this) {
                if (sentTimes.containsKey(packet)) {
                    Optional<Short> first = sentTimes.keySet().stream().findFirst();
                    long expect = first.get();
                    // Replies must come in send order. Example: with -50 and -49 sent, a reply to
                    // -49 first gives expect -50 and kicks the player.
                    if (packet != expect) {
                        item.kick("Timed out (3 E: " + expect + " R: " + packet + " C: " + lastConfirmed + " W:" + confirmations + ")");
                    }

                    long remove = sentTimes.remove(packet);
                    lastConfirmed = packet;
                    // Ping is the time from send to reply for this id.
                    ping = time - remove;
                    lastReceived = time;
                    confirmations++;
                } else if (packet < 0) {
                    // An unknown id close to ours: move our ids away to avoid colliding with it.
                    if (Math.abs(current - packet) <= 1000) {
                        ConsoleCommandSender console = AntiCheat.getInstance().getServer().getConsoleSender();
                        String buzz = ChatColor.RED + "[Buzz]";
                        console.sendMessage(buzz + ChatColor.AQUA + " We detected unknown transaction packets, Buzz will attempt to not collide with them.");
                        console.sendMessage(buzz + ChatColor.DARK_AQUA + " Developer debug: " + String.format("B: %d EXT: %d", current, packet));
                        // Example: current -20000 and an unknown reply of -19500 are within 1000,
                        // so current moves to -17500.
                        current += 2500;
                        confirmations = 0;
                    }
                }
            }

            // Callbacks are checked for every reply, including ids not in sentTimes.
            synchronized (callbacks) {
                callbacks.removeIf(transaction -> transaction.runIfMatches(packet));
            }
        }, ServerLoadEvent.class);
    }

    // Transaction ids stay negative and wrap around to Short.MIN_VALUE.
    public short nextId(boolean send) {
        // true advances and returns the new id. false only previews the next id without changing
        // state, wrapping the same way.
        if (send) {
            current++;

            // Example: current -1 becomes 0, which wraps to -32768.
            if (current >= 0) {
                current = Short.MIN_VALUE;
            }

            return this.current;
        } else {
            short next = (short) (current + 1);

            if (next >= 0) {
                next = Short.MIN_VALUE;
            }

            return next;
        }
    }

    @Deprecated
    public short nextConfirmedId() {
        // Reads the id after the last confirmed one with the same wrap, without changing state.
        short next = this.lastConfirmed;
        next++;

        if (next >= 0) {
            next = Short.MIN_VALUE;
        }

        return next;
    }

    public short newId() {
        return nextId(true);
    }

    public synchronized void whenConfirmed(PacketPlayInWindowClick packets) {
        // When every sent id has been answered, the callback runs at once with id 0; otherwise it
        // waits for a reply to the latest sent id.
        if (lastConfirmed != current) {
            callbacks.add(new CraftFurnaceBurnEvent(this.current, packets));
        } else {
            packets.handle((short) 0);
        }
    }

    public void onNextId(PacketPlayInWindowClick packets) {
        // The callback is queued under the id the next send will use, and nothing is sent here.
        callbacks.add(new CraftFurnaceBurnEvent(nextId(false), packets));
    }

    public synchronized void sendTransaction(PacketPlayInWindowClick packet) {
        long time = System.currentTimeMillis();
        short id = newId();

        try {
            // The callback is queued before the packet goes out, so it is already in place when
            // the reply is handled.
            callbacks.add(new CraftFurnaceBurnEvent(id, packet));

            PacketContainer trans = new PacketContainer(PacketType.Play.Server.TRANSACTION);
            // Writes the window id 0, the chosen id and an accepted flag of false.
            trans.getIntegers().write(0, 0);
            trans.getShorts().write(0, id);
            trans.getBooleans().write(0, false);

            lastSent = time;
            sentTimes.put(id, time);
            ProtocolLibrary.getProtocolManager().sendServerPacket(super.session.getPlayer(), trans);
        } catch (Exception e) {
            // An id that never went out leaves the map, so it is not taken for the oldest unanswered.
            sentTimes.remove(id);
            throw new RuntimeException("Failed to send a transaction packet");
        }
    }

    public synchronized void sendTracked(PacketPlayInWindowClick timed_Out, PacketContainer incoming) {

        try {
            // The false argument sends the packet without running ProtocolLib packet listeners.
            ProtocolLibrary.getProtocolManager().sendServerPacket(
                    super.session.getPlayer(), incoming, false);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to send a packet-copy");
        }

        // The callback is tied to a transaction sent right after the packet.
        sendTransaction(timed_Out);
    }

    public synchronized void sendTracked(PacketPlayInWindowClick timeout,
                                    PacketContainer timeouted, PacketPlayInWindowClick keep_Alive_Id) {
        // One transaction goes before the packet and one after, each with its own callback.
        sendTransaction(timeout);

        try {
            ProtocolLibrary.getProtocolManager().sendServerPacket(
                    super.session.getPlayer(), timeouted, false);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to send a packet-copy");
        }

        sendTransaction(keep_Alive_Id);
    }

    public Map<Short, Long> getSentTimes() {
        return this.sentTimes;
    }

    public long getLastSent() {
        return this.lastSent;
    }

    public long getLastReceived() {
        return this.lastReceived;
    }

    public long getPing() {
        return this.ping;
    }

    public short getLastConfirmed() {
        return this.lastConfirmed;
    }

    public short getCurrent() {
        return this.current;
    }
}
