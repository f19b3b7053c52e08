package ac.buzz.hello;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.params.provider.Arguments.arguments;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.wrappers.BlockPosition;
import com.comphenix.protocol.wrappers.EnumWrappers;
import java.util.Random;
import java.util.function.IntSupplier;
import java.util.stream.Stream;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;
import org.syronex.anticheat.check.Check;

/**
 * Auto clicker and W-tap checks fed through the stand-in server: each flags the steady input of a
 * macro and stays quiet on varied, human-like input. Delays are flying packets (ticks) between swings.
 */
class AutoClickerTest extends HostedTest {

    private CraftPlayer target;
    private CraftPlayer player;

    @Override
    String settings() {
        // With the default combat.autoclicker.a.max (20), a steady 20 CPS would not flag A.
        return "combat:\n  autoclicker:\n    a:\n      max: 15.0\n"
                + "  cps-limit:\n    max: 19.0\n    damage:\n      multiplier: 0.5\n      ticks: 3\n";
    }

    @BeforeEach
    void target() {
        this.target = this.host.join("Target");
    }

    static Stream<Arguments> clickChecks() {
        // A delay of 1 is one flying packet per swing, 20 swings a second. Multi-value macros
        // cycle, e.g. 3, 3, 3, 3, 2, 3, …
        return Stream.of(
                arguments(WrappedCraftEquipmentSlot.class, steady(1)), // A: 20 CPS
                arguments(WrappedCraftChunk.class, steady(1)), // A2
                arguments(WrappedCraftParticle.class, steady(2)), // B: 10 CPS
                arguments(ActionBarCheck.class, steady(2)), // C
                arguments(WrappedCraftInventoryCrafting.class, steady(3, 3, 3, 3, 2)), // G: one short delay in five
                arguments(WrappedCraftInventoryAnvil.class, steady(3, 3, 3, 3, 2)), // K
                arguments(WrappedCraftSound.class, steady(2)), // B2
                arguments(WrappedCraftInventoryStonecutter.class, steady(2))); // O
    }

    @ParameterizedTest
    @MethodSource("clickChecks")
    void aClickCheckStaysQuietOnHumanClicksAndFlagsAMacroTurnedOn(Class<?> type, IntSupplier macro) {
        // Each class gets a player of its own name, so the checks of different cases do not share
        // state.
        Check check = only(type.getSimpleName(), type);
        double start = check.getValue();
        // The first count (over 10) is not kept. 700 swings fill a batch of every check here.
        fly(12);
        click(check, human(1), 700);
        // An exact match: human clicks must leave the value wholly unchanged.
        assertEquals(start, check.getValue());
        // click stops at the first rise, so 3000 is only an upper bound.
        click(check, macro, 3000);
        assertTrue(check.getValue() > start, "no flag");
    }

    @Test
    void cpsOverTheLimitLowersTheDamageForSomeTicksWithoutFlagging() {
        Check check = only("Clicker", WrappedCraftShapedRecipe.class);
        fly(12);
        // At about 6.5 clicks a second the human stays under the limit of 19, so the first hit
        // keeps its 4.0.
        click(check, human(2), 100);
        assertEquals(4.0, hit());
        // 20 CPS over combat.cps-limit.max: damage times its multiplier for its ticks.
        click(check, steady(1), 20);
        assertEquals(2.0, hit());
        // The lowered damage lasts the 3 ticks of damage.ticks. After 2 ticks it is still 2.0, and
        // after the third it is back to 4.0.
        this.host.tick(2);
        assertEquals(2.0, hit());
        this.host.tick(1);
        assertEquals(4.0, hit());
        // The limit lowers damage only. It leaves the value at 0.
        assertEquals(0.0, check.getValue());
    }

    @Test
    void blockClickMacrosFlag() {
        // Each check runs on a human round, then a macro round. Each round uses a new player, so
        // the human round leaves nothing behind.
        for (boolean macro : new boolean[] {false, true}) {
            IntSupplier delays = macro ? steady(2) : human(3);
            // E: digs started and aborted with no swing between, over 20 in a row.
            Check e = only("E" + macro, WrappedCraftInventory.class);
            for (int i = 0; i < 100; i++) {
                dig(EnumWrappers.PlayerDigType.START_DESTROY_BLOCK);
                // In the human round a swing comes between start and abort, so digs never run on
                // without one.
                if (!macro) swing();
                fly(delays.getAsInt());
                dig(EnumWrappers.PlayerDigType.ABORT_DESTROY_BLOCK);
            }
            // Flags only in the macro round. The value is compared with the check's minimum, not
            // with a start value.
            assertEquals(macro, e.getValue() > e.getMinimum(), "E");
            // L: the block clicked again where the last dig was aborted, at steady delays.
            Check l = only("L" + macro, WrappedCraftInventoryBeacon.class);
            for (int i = 0; i < 100; i++) {
                dig(EnumWrappers.PlayerDigType.START_DESTROY_BLOCK);
                swing();
                fly(delays.getAsInt());
                dig(EnumWrappers.PlayerDigType.ABORT_DESTROY_BLOCK);
            }
            assertEquals(macro, l.getValue() > l.getMinimum(), "L");
            // N: blocks placed at steady delays.
            Check n = only("N" + macro, WrappedCraftInventoryLoom.class);
            for (int i = 0; i < 100; i++) {
                // The macro places a block every tick.
                fly(macro ? 1 : delays.getAsInt());
                this.host.send(this.player, PacketType.Play.Client.BLOCK_PLACE, packet -> {
                    packet.getBlockPositionModifier().write(0, new BlockPosition(1, 64, 1));
                    packet.getIntegers().write(0, 1);
                });
            }
            assertEquals(macro, n.getValue() > n.getMinimum(), "N");
        }
    }

    @Test
    void wTapFlagsARepeatedSprintReset() {
        for (boolean macro : new boolean[] {false, true}) {
            Check check = only("W" + macro, ReferralException.class);
            IntSupplier delays = macro ? steady(2) : human(4);
            // A hit, sprint stopped, sprint started again some ticks later: 3 batches of 50.
            for (int i = 0; i < 150; i++) {
                swing();
                attack();
                sprint(EnumWrappers.PlayerAction.STOP_SPRINTING);
                fly(delays.getAsInt());
                sprint(EnumWrappers.PlayerAction.START_SPRINTING);
                fly(3);
            }
            // Exact values: the human round adds nothing, and the macro round ends at 2.0 after
            // the 150 resets.
            assertEquals(macro ? 2.0 : 0.0, check.getValue());
        }
    }

    /** A new player whose check of this class alone stays active. */
    private Check only(String name, Class<?> type) {
        this.player = this.host.join(name);
        return only(this.player, type);
    }

    /** Swings after each delay, hitting the target now and then, until the check flags. */
    private void click(Check check, IntSupplier delays, int swings) {
        double start = check.getValue();
        // Stops at the first rise in value, so a macro that flags early is not pushed further.
        for (int i = 0; i < swings && check.getValue() <= start; i++) {
            fly(delays.getAsInt());
            swing();
            // An attack on the first swing and every 50th after it keeps the player in combat. At
            // about 3 ticks a swing that is some 150 ticks, well under the 600 that combat-only
            // checks allow.
            if (i % 50 == 0) attack();
        }
    }

    /** Mostly 2 to 4 ticks, now and then up to 9: about 6.5 clicks per second. */
    private static IntSupplier human(long seed) {
        Random random = new Random(seed);
        int[] weights = {10, 30, 25, 15, 8, 5, 4, 2, 1};
        return () -> {
            int x = random.nextInt(100);
            int delay = 0;
            while ((x -= weights[delay]) >= 0) delay++;
            return delay + 1;
        };
    }

    private static IntSupplier steady(int... delays) {
        // A one-element array lets the lambda advance its index. The delays repeat in order
        // without end.
        int[] next = {0};
        return () -> delays[next[0]++ % delays.length];
    }

    private double hit() {
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(this.player, this.target,
                EntityDamageEvent.DamageCause.ENTITY_ATTACK, 4.0);
        this.host.server.getPluginManager().callEvent(event);
        return event.getDamage();
    }

    private void fly(int count) {
        // Each empty flying packet is one tick to the checks.
        for (int i = 0; i < count; i++) this.host.send(this.player, PacketType.Play.Client.FLYING, packet -> { });
    }

    private void swing() {
        this.host.send(this.player, PacketType.Play.Client.ARM_ANIMATION, packet -> { });
    }

    private void attack() {
        this.host.send(this.player, PacketType.Play.Client.USE_ENTITY, packet -> {
            packet.getIntegers().write(0, this.target.getEntityId());
            packet.getEntityUseActions().write(0, EnumWrappers.EntityUseAction.ATTACK);
        });
    }

    private void sprint(EnumWrappers.PlayerAction action) {
        this.host.send(this.player, PacketType.Play.Client.ENTITY_ACTION, packet -> packet.getPlayerActions().write(0, action));
    }

    private void dig(EnumWrappers.PlayerDigType type) {
        this.host.send(this.player, PacketType.Play.Client.BLOCK_DIG, packet -> {
            packet.getBlockPositionModifier().write(0, new BlockPosition(1, 64, 1));
            packet.getDirections().write(0, EnumWrappers.Direction.UP);
            packet.getPlayerDigTypes().write(0, type);
        });
    }
}
