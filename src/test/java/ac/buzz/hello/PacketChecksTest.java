/*
 * Runs each packet-level check through the hosted server, one dynamic test per check class. In
 * each test a new player joins with only that check active and sends a plain sequence that must
 * leave the check's value unchanged. It then sends a cheat sequence that must raise that value.
 * Packets are built with ProtocolLib and sent through host.send, so they pass the plugin's
 * listeners. The helpers return this, so a sequence chains as in use().flying(1), and all of them
 * act on the player that the latest join stored.
 */
package ac.buzz.hello;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static com.comphenix.protocol.wrappers.EnumWrappers.PlayerAction.*;
import static com.comphenix.protocol.wrappers.EnumWrappers.PlayerDigType.*;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.PacketType.Play.Client;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.BlockPosition;
import com.comphenix.protocol.wrappers.EnumWrappers;
import com.comphenix.protocol.wrappers.EnumWrappers.PlayerAction;
import com.comphenix.protocol.wrappers.EnumWrappers.PlayerDigType;
import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntUnaryOperator;
import java.util.stream.Stream;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.TestFactory;
import org.syronex.anticheat.check.Check;
import org.syronex.anticheat.check.Vector;

/**
 * Each check of bad packets, scaffold, fast break and chest stealer, alone active in a joined player's set:
 * quiet on what a plain client sends, flagged on what a cheat client sends, all through ProtocolLib's listeners.
 */
class PacketChecksTest extends HostedTest {

    /**
     * Set by join at the start of each dynamic test; every helper sends for this player.
     */
    private CraftPlayer player;
    /**
     * Counts joins, so each test's player has a new name: Player1, Player2 and so on.
     */
    private int players;

    @TestFactory
    Stream<DynamicTest> badPackets() {
        // Each pair differs only in order or range, for example look pitch 90 against 100, a
        // sprint toggled across a flying packet against within one tick, or a slot change before
        // use against after it.
        return Stream.of(
                check(WrappedCraftShapelessRecipe.class, () -> moves(24), () -> flying(24)),
                check(WrappedCraftFurnaceRecipe.class, () -> look(0, 90), () -> look(0, 100)),
                check(WrappedCraftSmithingRecipe.class, () -> action(START_SPRINTING).flying(1).action(STOP_SPRINTING).flying(1),
                        () -> action(START_SPRINTING).action(STOP_SPRINTING).flying(1)),
                check(WrappedCraftCampfireRecipe.class, () -> slot(1).use().flying(1), () -> use().slot(2).flying(1)),
                check(WrappedCraftSmokerRecipe.class, () -> attack().use().flying(1), () -> use().attack().flying(1)),
                check(WrappedCraftStonecuttingRecipe.class, () -> attack().dig(RELEASE_USE_ITEM).flying(1),
                        () -> dig(RELEASE_USE_ITEM).attack().flying(1)),
                check(WrappedCraftPotionRecipe.class, () -> use().flying(5).dig(RELEASE_USE_ITEM),
                        () -> flying(5).dig(RELEASE_USE_ITEM)),
                check(WrappedCraftCartographyRecipe.class, () -> flying(1).pause().use().flying(1), () -> rounds(i -> flying(1).use().pause().flying(1))),
                check(WrappedCraftGrindstoneRecipe.class, () -> dig(START_DESTROY_BLOCK).flying(1).dig(STOP_DESTROY_BLOCK),
                        () -> dig(START_DESTROY_BLOCK).dig(STOP_DESTROY_BLOCK)),
                check(WrappedCraftSmithingTransformRecipe.class, () -> use(), () -> place(0, 63, 0, 255, 0, 0, 0)),
                check(WrappedCraftSmithingTrimRecipe.class, () -> use(), () -> place(-1, -1, -1, 255, .5F, .5F, .5F)),
                check(BeaconEffectCheck.class, () -> use().use().flying(1), () -> use().use().use()),
                check(BiomeCheck.class, () -> digs(2).flying(1), () -> digs(3)),
                check(WrappedCraftStructure.class, () -> click(1, 0).click(1, 1).flying(1), () -> click(1, 2).click(1, 3).click(1, 4)),
                check(WrappedCraftStructureTemplate.class, () -> action(START_SNEAKING).action(START_SPRINTING).flying(1),
                        () -> action(STOP_SNEAKING).action(STOP_SPRINTING).action(START_SNEAKING)),
                check(WrappedCraftTag.class, () -> inventory().click(0, 10).flying(1), () -> click(0, 10).inventory().flying(1))
        );
    }

    /**
     * rounds repeats each sequence ten times, so a check that needs several digs in a row gets
     * them.
     */
    @TestFactory
    Stream<DynamicTest> fastBreak() {
        // Digs of 5 ticks each, the next one started 2 ticks after the last stopped, or at once.
        return Stream.of(check(WrappedCraftCriterion.class, () -> rounds(i -> dig(START_DESTROY_BLOCK).flying(5).dig(STOP_DESTROY_BLOCK).flying(2)),
                () -> rounds(i -> dig(START_DESTROY_BLOCK).flying(5).dig(STOP_DESTROY_BLOCK))));
    }

    @TestFactory
    Stream<DynamicTest> scaffold() {
        // One check takes a cursor z of 1 as plain and 1.5 as cheat, another a slot change 1 to 2
        // against the same slot 4 sent twice, and another a yaw of 0 against 180 while placing the
        // block south of the player.
        return Stream.of(
                check(WrappedCraftCommand.class, () -> flying(1).pause().block(.5F).flying(1), () -> rounds(i -> flying(1).block(.5F).pause().flying(1))),
                check(WrappedCraftCommandSender.class, () -> block(1F), () -> block(1.5F)),
                check(WrappedCraftConsoleCommandSender.class, () -> slot(1).slot(2), () -> slot(4).slot(4)),
                check(WrappedCraftLogger.class, () -> bridge(0, 1), () -> bridge(1, 0)),
                check(WrappedCraftServerProperties.class, () -> look(0, 0).look(0, 0).block(.5F).look(0, 0),
                        () -> look(180, 0).look(180, 0).block(.5F).look(180, 0)),
                check(WrappedCraftServerIcon.class, () -> rounds(i -> block(.5F).flying(1).look(i * 10, 0).flying(2)),
                        () -> rounds(i -> block(.5F).look(i * 10 + 5, 0).flying(3))),
                check(WrappedCraftVersioned.class, () -> rounds(i -> look(i * 10, 0).flying(1).block(.5F).flying(3)),
                        () -> rounds(i -> look(i * 10 + 5, 0).block(.5F).flying(3)))
        );
    }

    @TestFactory
    Stream<DynamicTest> chestStealer() {
        // A person pauses now and then; a stealer takes the slots at one pace.
        IntUnaryOperator person = i -> i % 10 == 9 ? 22 : 4 + i % 5;
        // The first pair opens and closes a chest around one click, with 8 flying packets before
        // the close against 1.
        return Stream.of(
                check(WrappedCraftMaterialData.class, () -> rounds(i -> open(1).click(1, 0).flying(8).close(1)),
                        () -> rounds(i -> open(1).click(1, 0).flying(1).close(1))),
                check(WrappedCraftMetadataValue.class, () -> steal(10, person), () -> steal(10, i -> 2)),
                check(WrappedCraftNamespacedKey.class, () -> steal(8, person), () -> steal(8, i -> 2)),
                check(WrappedCraftStatistic.class, () -> steal(20, person), () -> steal(20, i -> 2)),
                check(AdvancementCheck.class, () -> click(1, 0).flying(1), () -> click(1, 1).look(30, 10)),
                check(AdvancementProgressCheck.class, () -> steal(40, person), () -> steal(40, i -> 4))
        );
    }

    /**
     * The display name comes from the check class's Vector annotation, as the violation title
     * followed by the variant.
     */
    private DynamicTest check(Class<?> type, Runnable plain, Runnable cheat) {
        Vector name = type.getAnnotation(Vector.class);
        return DynamicTest.dynamicTest(name.violation().getTitle() + " " + name.variant(), () -> {
            // join runs when the dynamic test runs, not when the factory builds the stream, so
            // each test gets its own player and check.
            Check check = join(type);
            // The baseline is taken after the 30 join moves, so whatever those moves left in the
            // value counts as zero.
            double start = check.getValue();
            plain.run();
            // Exact double equality: any rise during the plain sequence fails the test.
            assertEquals(start, check.getValue(), "plain");
            cheat.run();
            // Only a rise is required, of any amount.
            assertTrue(check.getValue() > start, "cheat");
        });
    }

    /** A new player, some moves on from its join, with only this check active. */
    private Check join(Class<?> type) {
        this.player = this.host.join("Player" + ++this.players);
        Check check = only(this.player, type);
        // Every move is to (0.5, 64, 0.5) on ground, so the player stands still before the
        // sequences start.
        moves(30);
        return check;
    }

    private PacketChecksTest send(PacketType type, Consumer<PacketContainer> fields) {
        this.host.send(this.player, type, fields);
        return this;
    }

    PacketChecksTest moves(int n) {
        // The position never changes, so these moves cover no distance.
        for (int i = 0; i < n; i++) this.host.move(this.player, 0.5, 64, 0.5, true);
        return this;
    }

    PacketChecksTest flying(int n) {
        // Only the on-ground flag is set: no position and no look.
        for (int i = 0; i < n; i++) send(Client.FLYING, p -> p.getBooleans().write(0, true));
        return this;
    }

    PacketChecksTest look(float yaw, float pitch) {
        return send(Client.LOOK, p -> {
            // The booleans are on ground, has position and has look, in the order
            // PacketWrapperTest reads them, so this is a look-only packet sent on ground.
            p.getFloat().write(0, yaw).write(1, pitch);
            p.getBooleans().write(0, true).write(1, false).write(2, true);
        });
    }

    PacketChecksTest action(PlayerAction action) {
        return send(Client.ENTITY_ACTION, p -> p.getPlayerActions().write(0, action));
    }

    PacketChecksTest slot(int slot) {
        return send(Client.HELD_ITEM_SLOT, p -> p.getIntegers().write(0, slot));
    }

    PacketChecksTest place(int x, int y, int z, int face, float cursorX, float cursorY, float cursorZ) {
        // The fields are the block position, the face as an int, and the three cursor floats.
        return send(Client.BLOCK_PLACE, p -> {
            p.getBlockPositionModifier().write(0, new BlockPosition(x, y, z));
            p.getIntegers().write(0, face);
            p.getFloat().write(0, cursorX).write(1, cursorY).write(2, cursorZ);
        });
    }

    /** The held item used, no block targeted. */
    PacketChecksTest use() {
        // Two bad-packet checks vary this form for their cheat cases: face 255 at the real block
        // (0, 63, 0), or the -1 position with cursors of .5.
        return place(-1, -1, -1, 255, 0, 0, 0);
    }

    /** A block placed against the north face of the block 2 ahead (south) of the player. */
    PacketChecksTest block(float cursorZ) {
        // Face 2 is the north face, and cursor x and y are fixed at .5, so only cursorZ varies
        // between tests.
        return place(0, 64, 2, 2, .5F, .5F, cursorZ);
    }

    PacketChecksTest dig(PlayerDigType type) {
        return send(Client.BLOCK_DIG, p -> {
            // Every dig targets the block at (0, 63, 1) from its top face, whatever the dig type.
            p.getBlockPositionModifier().write(0, new BlockPosition(0, 63, 1));
            p.getDirections().write(0, EnumWrappers.Direction.UP);
            p.getPlayerDigTypes().write(0, type);
        });
    }

    PacketChecksTest digs(int n) {
        // Starts and aborts alternate: digs(2) sends start and abort, while digs(3) ends with a
        // second start.
        for (int i = 0; i < n; i++) dig(i % 2 == 0 ? START_DESTROY_BLOCK : ABORT_DESTROY_BLOCK);
        return this;
    }

    PacketChecksTest attack() {
        return send(Client.USE_ENTITY, p -> {
            p.getIntegers().write(0, 1000);
            p.getEntityUseActions().write(0, EnumWrappers.EntityUseAction.ATTACK);
        });
    }

    /** A shift click on a slot holding a diamond. */
    PacketChecksTest click(int window, int slot) {
        return send(Client.WINDOW_CLICK, p -> {
            // The integers are window, slot, button 0 and mode 1, in the order PacketWrapperTest
            // reads them.
            p.getIntegers().write(0, window).write(1, slot).write(2, 0).write(3, 1);
            p.getItemModifier().write(0, new ItemStack(Material.DIAMOND));
        });
    }

    PacketChecksTest inventory() {
        return send(Client.CLIENT_COMMAND, p -> p.getClientCommands().write(0, EnumWrappers.ClientCommand.OPEN_INVENTORY_ACHIEVEMENT));
    }

    PacketChecksTest close(int window) {
        return send(Client.CLOSE_WINDOW, p -> p.getIntegers().write(0, window));
    }

    /** The server opens a chest window, and the client answers the transaction that follows it. */
    PacketChecksTest open(int window) {
        PacketContainer packet = new PacketContainer(PacketType.Play.Server.OPEN_WINDOW);
        packet.getIntegers().write(0, window).write(1, 54);
        // The window packet goes out through ProtocolLib as a server packet, so the plugin's
        // outgoing listeners see it before the host answers the transaction.
        Host.protocol().sendServerPacket(this.player, packet);
        this.host.answer(this.player);
        return this;
    }

    /** A double chest opened and slots 0 to n shift clicked, each after its gap of flying packets. */
    PacketChecksTest steal(int n, IntUnaryOperator gap) {
        open(1);
        // The loop runs to n inclusive, so n + 1 slots are clicked; steal(10, person) makes 11
        // clicks after gaps of 4, 5, 6 and so on.
        for (int i = 0; i <= n; i++) flying(gap.applyAsInt(i)).click(1, i);
        return this;
    }

    /** Over 50 ms pass. */
    PacketChecksTest pause() {
        // At 50 ms a tick, two ticks are 100 ms.
        this.host.tick(2);
        return this;
    }

    PacketChecksTest rounds(IntConsumer round) {
        // The round index is passed on so that rounds can vary, as with yaw i * 10 in the scaffold
        // tests.
        for (int i = 0; i < 10; i++) round.accept(i);
        return this;
    }

    /** A row of blocks below the player's feet, each against the one before it or the ground below it. */
    PacketChecksTest bridge(int sideways, int up) {
        for (int i = 1; i <= 20; i++) {
            // The block at i sits at (i, 63, 0) against (i - sideways, 63 - up, 0). With bridge(0,
            // 1) that is the block below it at y 62, and with bridge(1, 0) it is the previous
            // block in the row.
            BlockPlaceEvent event = new BlockPlaceEvent(this.player.getWorld().getBlockAt(i, 63, 0), Material.AIR,
                    this.player.getWorld().getBlockAt(i - sideways, 63 - up, 0), new ItemStack(Material.DIRT), this.player, true);
            // The placement is a Bukkit event fired directly, not a packet; one flying packet
            // follows each placement.
            Bukkit.getPluginManager().callEvent(event);
            flying(1);
        }
        return this;
    }
}
