/*
 * Joins players to the hosted server and checks the per-player data that AntiCheat keeps. It
 * covers lookup by player and by entity id, the protocol version, one transaction sent per tick
 * and the ping taken from its answer, the time-out kick, and the move history with server ground
 * state. It also covers velocity pending between its answer and the next move, snapshots of
 * tracked players, and timed damage lowering. The data helper returns null once a player has quit
 * or been kicked, so tests hold on to sub-objects such as the movement and keep asserting on them.
 */
package ac.buzz.hello;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.junit.jupiter.api.Test;
import org.syronex.anticheat.AntiCheat;
import org.syronex.anticheat.Packet;

/**
 * A player's data through the stand-in server: join and quit, transactions and ping, the time-out
 * kick and moves.
 */
class PlayerSessionTest extends HostedTest {

    private static PacketPlayOutWindowItems data(CraftPlayer player) {
        // Looked up by player, returning null after quit or kick.
        return AntiCheat.getInstance().getPlayerData().get(player);
    }

    @Test
    void joinKeepsDataByPlayerAndEntityIdWithProtocolLibsVersionAndQuitDropsIt() {
        // A join without a version gets protocol 47.
        CraftPlayer player = this.host.join("Joiner");
        MapMeta players = AntiCheat.getInstance().getPlayerData();
        PacketPlayOutWindowItems data = players.get(player);
        assertNotNull(data);
        assertSame(data, players.get(player.getEntityId()));
        assertTrue(players.getAll().contains(data));
        assertEquals(47, data.getProtocolVersion());

        // Quitting removes the data from both the player map and the entity-id map.
        this.host.server.quit(player);
        assertNull(players.get(player));
        assertNull(players.get(player.getEntityId()));
        assertTrue(players.getAll().isEmpty());

        // Rejoining with the same name and version 340 makes new data that maps to Packet.v1_12.
        CraftPlayer again = this.host.join("Joiner", 340);
        assertEquals(340, data(again).getProtocolVersion());
        assertEquals(Packet.v1_12, data(again).getClientVersion());
    }

    @Test
    void eachTickSendsATransactionWhoseAnswerGivesThePing() throws InterruptedException {
        CraftPlayer player = this.host.join("Pinger");
        // One tick sends exactly one transaction, read back as the first one sent.
        this.host.tick(1);
        PacketContainer sent = this.host.sent(player, PacketType.Play.Server.TRANSACTION).get(0);
        // Waiting 60 ms before the answer means the ping derived from it must be at least 60.
        Thread.sleep(60);

        assertEquals(1, this.host.answer(player));
        PacketPlayInSpectate transactions = data(player).getTransactions();
        assertTrue(transactions.getPing() >= 60, "ping " + transactions.getPing());
        // The last confirmed id is the short of the transaction that was sent, and its send time
        // is gone once it is answered.
        assertEquals((short) sent.getShorts().read(0), transactions.getLastConfirmed());
        assertTrue(transactions.getSentTimes().isEmpty());

        this.host.tick(2);
        // Two ticks send two transactions, and answer returns the number answered.
        assertEquals(2, this.host.answer(player));
        assertTrue(player.isOnline());
    }

    @Test
    void aTransactionUnansweredForMoreThanTwentySecondsKicks() {
        CraftPlayer quiet = this.host.join("Silent");
        CraftPlayer answering = this.host.join("Responder");
        // Ticks take 50 ms: Silent answers nothing for 16 s, then for 23 s; Responder answers all.
        for (int second = 1; second <= 23; second++) {
            this.host.tick(20);
            // Only Responder answers, once a second, so only Silent's transactions age.
            this.host.answer(answering);
            if (second == 16) {
                // After 16 silent seconds Silent is still online; by second 23 it is not.
                assertTrue(quiet.isOnline());
            }
        }
        assertFalse(quiet.isOnline());
        assertEquals("Timed out (2)", quiet.getKickReason());
        // The kick also drops the player's data.
        assertNull(data(quiet));
        assertTrue(answering.isOnline());
    }

    @Test
    void movesFillThePositionHistoryAndTheGroundState() {
        CraftPlayer player = this.host.join("Walker");
        CraftWorld world = (CraftWorld) player.getWorld();
        // The stone at y 63 is under feet at y 64 for x and z in 0 to 1.
        world.setType(0, 63, 0, Material.STONE);

        this.host.move(player, 0.5, 64, 0.5, true);
        this.host.move(player, 0.7, 64, 0.5, true);
        this.host.move(player, 0.9, 64, 0.5, true);
        PacketPlayInResourcePackStatus moves = data(player).getMovement();
        // Three moves fill the oldest, previous and newest slots, in order.
        assertEquals(0.5, moves.getOldest().getX());
        assertEquals(0.7, moves.getPrevious().getX());
        assertEquals(0.9, moves.getNewest().getX());
        assertTrue(moves.isServerGround(), "standing on the stone");

        // At y 64.42 and off ground the server no longer finds the player standing.
        this.host.move(player, 0.9, 64.42, 0.5, false);
        assertEquals(64.42, moves.getNewest().getY());
        assertFalse(moves.isServerGround(), "jumped off it");

        // A coordinate that is not a number is no position: it is not kept, and the player is kicked.
        this.host.move(player, Double.NaN, 64.42, 0.5, false);
        // The kick and the unchanged history are asserted after one host tick.
        this.host.tick(1);
        assertEquals(0.9, moves.getNewest().getX());
        assertEquals("Illegal position", player.getKickReason());
    }

    @Test
    void ownVelocityIsPendingFromItsAnswerUntilTheMoveAfter() {
        CraftPlayer player = this.host.join("Knocked");
        PacketContainer velocity = new PacketContainer(PacketType.Play.Server.ENTITY_VELOCITY);
        // Velocity is in units of 1/8000 block per tick, so 800 gives 0.1 on x and 3360 gives 0.42
        // on y. With z at 0, the horizontal speed is 0.1.
        velocity.getIntegers().write(0, player.getEntityId()).write(1, 800).write(2, 3360).write(3, 0);
        Host.protocol().sendServerPacket(player, velocity);
        PacketPlayInResourcePackStatus moves = data(player).getMovement();
        assertEquals(1, this.host.sent(player, PacketType.Play.Server.ENTITY_VELOCITY).size());
        // Sending the velocity alone is not enough; it counts only after the client answers.
        assertFalse(moves.getVelocity().isPending());

        // Two transactions are answered here, and after that the velocity is pending.
        assertEquals(2, this.host.answer(player));
        assertTrue(moves.getVelocity().isPending());
        assertEquals(0.42, moves.getVelocity().getVelocityY());
        assertEquals(0.1, moves.getVelocity().getHorizontal());

        this.host.move(player, 0.6, 64.42, 0.5, false);
        // The first move after the answer uses the velocity and ends its pending state.
        assertEquals(1, moves.getVelocity().getMoves());
        assertFalse(moves.getVelocity().isPending());
    }

    @Test
    void aCallbackForTheNextTransactionRunsWhenItIsAnsweredAlsoNextToTheWrap() throws ReflectiveOperationException {
        CraftPlayer player = this.host.join("Wrapping");
        PacketPlayInSpectate transactions = data(player).getTransactions();
        Field current = PacketPlayInSpectate.class.getDeclaredField("current");
        current.setAccessible(true);
        // Moving the private counter to -101 makes the next transaction id -100, as the assertion
        // on the last confirmed id shows.
        current.setShort(transactions, (short) -101);
        AtomicBoolean ran = new AtomicBoolean();

        // The callback is registered before the tick that sends the transaction, and it runs when
        // that transaction is answered.
        transactions.onNextId(id -> ran.set(true));
        this.host.tick(1);
        this.host.answer(player);
        assertEquals((short) -100, transactions.getLastConfirmed());
        assertTrue(ran.get());
    }

    @Test
    void movesOfATrackedPlayerKeepItsSnapshot() {
        CraftPlayer viewer = this.host.join("Tracker");
        CraftPlayer other = this.host.join("Tracked");
        PacketContainer spawn = new PacketContainer(PacketType.Play.Server.NAMED_ENTITY_SPAWN);
        // Spawn coordinates are in 1/32 block: 64, 2048 and 96 are x 2, y 64 and z 3.
        spawn.getIntegers().write(0, other.getEntityId()).write(1, 64).write(2, 2048).write(3, 96);
        spawn.getUUIDs().write(0, other.getUniqueId());
        Host.protocol().sendServerPacket(viewer, spawn);
        PacketContainer move = new PacketContainer(PacketType.Play.Server.REL_ENTITY_MOVE);
        move.getIntegers().write(0, other.getEntityId());
        // Move steps are also in 1/32 block: 16 and -32 add 0.5 and -1, giving 2.5, 64 and 2.0.
        move.getBytes().write(0, (byte) 16).write(1, (byte) 0).write(2, (byte) -32);
        Host.protocol().sendServerPacket(viewer, move);

        CraftPlayerAnimationEvent snapshot = data(viewer).getEntities().getSnapshots().get(other.getEntityId());
        assertEquals(2.5, snapshot.getX());
        assertEquals(64.0, snapshot.getY());
        assertEquals(2.0, snapshot.getZ());
        CraftPlayerItemConsumeEvent pending = snapshot.getEvents().values().iterator().next();
        // The move is stored as an event that stays inactive until the viewer answers the next
        // transaction.
        assertFalse(pending.isActive());

        this.host.tick(1);
        this.host.answer(viewer);
        assertTrue(pending.isActive(), "received with the next transaction");
    }

    @Test
    void aLoweringOfDealtDamageHoldsForItsTicksOnly() {
        CraftPlayer attacker = this.host.join("Hitter");
        CraftPlayer victim = this.host.join("Hit");
        // The factor 0.5 for 10 ticks halves the 4.0 hit to 2.0.
        data(attacker).reduceDamage(0.5, 10);
        assertEquals(2.0, hit(attacker, victim));

        // Eleven ticks outlast the 10, so the hit is back to 4.0, and a new 0.8 gives 3.2 within
        // 1e-9.
        this.host.tick(11);
        assertEquals(4.0, hit(attacker, victim));
        data(attacker).reduceDamage(0.8, 10);
        assertEquals(3.2, hit(attacker, victim), 1.0E-9);
    }

    private double hit(CraftPlayer attacker, CraftPlayer victim) {
        // The event is fired through the plugin manager, so the returned damage is what the
        // listeners left of 4.0.
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(attacker, victim, EntityDamageEvent.DamageCause.ENTITY_ATTACK, 4.0);
        this.host.server.getPluginManager().callEvent(event);
        return event.getDamage();
    }
}
