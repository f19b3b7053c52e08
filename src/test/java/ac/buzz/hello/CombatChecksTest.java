package ac.buzz.hello;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.PacketType.Play.Client;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.BlockPosition;
import com.comphenix.protocol.wrappers.EnumWrappers.EntityUseAction;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.syronex.anticheat.AntiCheat;
import org.syronex.anticheat.check.Check;

/**
 * Aim assist, kill aura, reach and velocity checks through the stand-in server: each keeps quiet on
 * a plain input and flags a cheat-like one.
 */
class CombatChecksTest extends HostedTest {

    private CraftPlayer player;
    private CraftPlayer target;

    @Override
    String settings() {
        // Kill Aura E acts only with this setting on (default false).
        return "prevent-vanilla-autoblock: true\n";
    }

    @BeforeEach
    void target() {
        this.target = this.host.join("Target");
    }

    /** A new player; of its checks only this one stays active. */
    private Check fighter(Class<?> type) {
        // Each check's player is named after its class, so several calls in one test do not
        // collide.
        this.player = this.host.join(type.getSimpleName());
        return only(this.player, type);
    }

    private void send(PacketType type, Consumer<PacketContainer> fields) {
        this.host.send(this.player, type, fields);
    }

    private void use(Entity entity, EntityUseAction action, double x, double y, double z) {
        send(Client.USE_ENTITY, packet -> {
            packet.getIntegers().write(0, entity.getEntityId());
            packet.getEntityUseActions().write(0, action);
            packet.getVectors().write(0, new org.bukkit.util.Vector(x, y, z));
        });
    }

    private void attack(Entity entity) {
        use(entity, EntityUseAction.ATTACK, 0, 0, 0);
    }

    /** A swing and an attack, as a 1.8 client hits. */
    private void hit(Entity entity) {
        send(Client.ARM_ANIMATION, packet -> { });
        attack(entity);
    }

    private void flying() {
        send(Client.FLYING, packet -> { });
    }

    private void move(double x, double y, double z, float yaw, float pitch) {
        send(Client.POSITION_LOOK, packet -> {
            packet.getDoubles().write(0, x).write(1, y).write(2, z);
            packet.getFloat().write(0, yaw).write(1, pitch);
            packet.getBooleans().write(0, true).write(1, true).write(2, true);
        });
    }

    private void stand(int moves) {
        for (int i = 0; i < moves; i++) move(0.5, 64, 0.5, 0, 0);
    }

    private void place(int x, int y, int z, int face, ItemStack item) {
        send(Client.BLOCK_PLACE, packet -> {
            packet.getBlockPositionModifier().write(0, new BlockPosition(x, y, z));
            packet.getIntegers().write(0, face);
            packet.getItemModifier().write(0, item);
        });
    }

    /** The server shows the target at x, y, z. */
    private void spawn(double x, double y, double z) {
        PacketContainer spawn = new PacketContainer(PacketType.Play.Server.NAMED_ENTITY_SPAWN);
        // Spawn coordinates are in 1/32 block: x 0.5 is sent as 16, and z 5.5 as 176.
        spawn.getIntegers().write(0, this.target.getEntityId()).write(1, (int) (x * 32)).write(2, (int) (y * 32)).write(3, (int) (z * 32));
        spawn.getUUIDs().write(0, this.target.getUniqueId());
        server(spawn);
    }

    /** The server knocks the player back (in 1/8000 block a tick). */
    private void knock(int x, int y) {
        PacketContainer velocity = new PacketContainer(PacketType.Play.Server.ENTITY_VELOCITY);
        // 3200 is 0.4 block a tick sideways, and 3360 is 0.42 a tick upward.
        velocity.getIntegers().write(0, this.player.getEntityId()).write(1, x).write(2, y).write(3, 0);
        server(velocity);
    }

    /** The server sends the packet to the player, who answers the transactions. */
    private void server(PacketContainer packet) {
        Host.protocol().sendServerPacket(this.player, packet);
        // Without the answered transactions, the velocity would not count as received.
        this.host.answer(this.player);
    }

    private double damage() {
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(this.player, this.target, DamageCause.ENTITY_ATTACK, 4);
        this.host.server.getPluginManager().callEvent(event);
        // A cancelled hit counts as no damage.
        return event.isCancelled() ? 0 : event.getDamage();
    }

    /** The plain input leaves the value as it was, the cheat-like one then raises it. */
    private static void quietThenFlags(Check check, Runnable plain, Runnable cheat) {
        double start = check.getValue();
        plain.run();
        // Only a rise fails here, so a plain input may lower the value.
        assertTrue(check.getValue() <= start, check.getDescription() + " flagged a plain input");
        cheat.run();
        assertTrue(check.getValue() > start, check.getDescription() + " missed a cheat-like input");
    }

    /** Each move a hit, then a turn to the move's yaw and pitch. */
    private void turns(int moves, IntFunction<float[]> rotation) {
        for (int i = 0; i < moves; i++) {
            attack(this.target);
            float[] r = rotation.apply(i);
            move(0.5, 64, 0.5, r[0], r[1]);
        }
    }

    /** A mouse at 100 % sensitivity turns in steps of 0.15 degrees, by varied counts. */
    private static final IntFunction<float[]> MOUSE = i -> new float[]{0.15f * (i * 7 + i * i % 11), 0.15f * (i * i % 13 - i % 5)};

    /** Big turns whose pitch steps share no step, as smoothed aim gives. */
    private static final IntFunction<float[]> SMOOTH = i -> new float[]{i * 4.75f - i % 2 * 1.25f, new float[]{0, 3.7123f, 4.0123f, 0.3f}[i % 4]};

    private void turnsFlag(Class<?> type, int moves, IntFunction<float[]> rotation) {
        Check check = fighter(type);
        stand(12);
        quietThenFlags(check, () -> turns(60, MOUSE), () -> turns(moves, rotation));
    }

    @Test
    void rotationChecksFlagTurnsNoMouseGives() {
        // A2 a repeated yaw step on the 0.1 grid; B equal yaw and pitch steps; C and C2 one big
        // yaw or pitch step ten times; D changing yaw steps with a still pitch; E smoothed aim;
        // G a pitch step under the mouse's least after a big one; H pitch steps of whole degrees;
        // Kill Aura C a big turn ending on a round pitch.
        turnsFlag(WrappedCraftItemStack.class, 6, i -> new float[]{i % 2 * 2.3f, 0});
        turnsFlag(WrappedCraftEntity.class, 3, i -> new float[]{i * 2f, i % 2 * 2f});
        turnsFlag(WrappedCraftLivingEntity.class, 12, i -> new float[]{i % 2 * 3f, 0});
        turnsFlag(WrappedCraftProjectile.class, 12, i -> new float[]{0, i % 2 * 3f});
        turnsFlag(WrappedCraftBlock.class, 32, i -> new float[]{i * 2.5f - i % 2 * .5f, 10});
        turnsFlag(WrappedCraftMaterial.class, 24, SMOOTH);
        // Pitch steps 2, then 0.005, far under the mouse's 0.15.
        turnsFlag(AttributeInstanceCheck.class, 3, i -> new float[][]{{0, 0}, {2, 2}, {7, 2.005f}}[i]);
        // The pitch alternates 0 and 1, so every pitch step is one whole degree.
        turnsFlag(AttributeModifierCheck.class, 27, i -> new float[]{i * 2f, i % 2});
        turnsFlag(WrappedCraftMetadataStore.class, 4, i -> new float[]{i * 10f, i % 2 * 5f});
    }

    @Test
    void aimAssistEAndE2HalveTheDamageDealtAfterSmoothedAim() {
        // Each suspicious turn counts once toward the threshold: 10 for E, 50 for E2.
        Class<?>[] types = {WrappedCraftMaterial.class, WrappedCraftItemMeta.class};
        // At exactly 10 turns E still deals full damage, so the threshold must be passed.
        int[] belowThreshold = {10, 40};
        for (int i = 0; i < types.length; i++) {
            fighter(types[i]);
            turns(60, MOUSE);
            turns(belowThreshold[i], SMOOTH);
            assertEquals(4.0, damage(), types[i].getSimpleName());
            turns(60, SMOOTH);
            assertEquals(2.0, damage(), types[i].getSimpleName());
        }
    }

    @Test
    void aimAssistFFlagsAYawExactlyOnTheTrackedTarget() {
        Check check = fighter(WrappedCraftPotionEffect.class);
        // Yaw 0 faces +z, where the target stands 5 blocks ahead. The plain turns miss that by
        // half a degree, and the cheat lands on 0 exactly.
        for (int i = 0; i < 5; i++) move(0.5, 64, 0.5, 30, 0);
        spawn(0.5, 64, 5.5);
        quietThenFlags(check, () -> turns(4, i -> new float[]{i % 2 * 30 + 0.5f, 0}), () -> turns(2, i -> new float[]{i % 2 * 30, 0}));
    }

    private void ticksFlag(Class<?> type, Runnable plain, Runnable cheat) {
        Check check = fighter(type);
        flying();
        this.host.tick(2);
        quietThenFlags(check, plain, cheat);
    }

    @Test
    void killAuraFlagsHitsOutOfPlaceInTheirTick() {
        CraftPlayer other = this.host.join("Other");
        Runnable tick = () -> { hit(this.target); flying(); };
        // A: a hit without a swing.
        ticksFlag(WrappedCraftTreeType.class, tick, () -> { attack(this.target); flying(); });
        // B: a hit sent right after the flying packet of a tick, a whole tick before the next one.
        ticksFlag(WrappedCraftDyeColor.class, () -> { for (int i = 0; i < 5; i++) tick.run(); }, () -> {
            hit(this.target);
            // The hit comes right after a flying packet, and the next one only comes two ticks
            // later.
            this.host.tick(2);
            flying();
        });
        // B2: three hits in one tick; D: two entities hit in one tick.
        ticksFlag(WrappedCraftEnchantment.class, () -> { hit(this.target); tick.run(); }, () -> { hit(this.target); hit(this.target); tick.run(); });
        ticksFlag(WrappedCraftMetadataStoreBase.class, () -> { hit(this.target); tick.run(); }, () -> { hit(other); tick.run(); });
    }

    @Test
    void killAuraEMarksAHitWhileBlockingWithASword() {
        fighter(WrappedCraftMetadataStoreEntity.class);
        PacketPlayOutWindowItems data = AntiCheat.getInstance().getPlayerData().get(this.player);
        hit(this.target);
        assertFalse(data.isHitRaycast());
        assertFalse(this.player.hits.get(0).isCancelled());
        // Position −1, −1, −1 with face 255 is a use of the held item, not a placement: the sword
        // is raised to block.
        place(-1, -1, -1, 255, new ItemStack(Material.DIAMOND_SWORD));
        // The marked hit is cancelled by the server's damage event, which clears the mark.
        hit(this.target);
        assertTrue(this.player.hits.get(1).isCancelled());
        assertFalse(data.isHitRaycast());
        // Back to full damage, since the mark was cleared with the cancelled hit.
        assertEquals(4, damage());
    }

    @Test
    void killAuraFFlagsTurnsThatFollowTheTargetExactly() {
        Check check = fighter(WrappedCraftMetadataStoreBlock.class);
        // Starts 3 blocks from where the target will spawn.
        for (int i = 0; i < 4; i++) move(0.5, 64, 2.5, 0, 0);
        spawn(0.5, 64, 5.5);
        // Its score comes out every 600 moves.
        quietThenFlags(check, () -> orbit(596, false), () -> orbit(600, true));
    }

    /** Circles the target by uneven steps, hitting it, facing it or not. */
    private void orbit(int moves, boolean facing) {
        double angle = 0;
        for (int i = 0; i < moves; i++) {
            // Steps of 5 to 24 degrees, e.g. 5, 12, 19, 6, 13.
            angle += Math.toRadians(5 + i * 7 % 20);
            // A radius of 3 around the target at 0.5, 5.5.
            double x = 0.5 + 3 * Math.sin(angle), z = 5.5 - 3 * Math.cos(angle);
            hit(this.target);
            // Facing sets the yaw exactly toward the target. Otherwise the yaws stay on the
            // mouse's 0.15 grid.
            move(x, 64, z, facing ? (float) Math.toDegrees(Math.atan2(5.5 - z, 0.5 - x)) - 90 : 0.15f * (i * i % 13), 0);
        }
    }

    @Test
    void killAuraGFlagsFiftyHitsThatTurnFarWhileKnockedBack() {
        Check check = fighter(WrappedCraftMetadataStoreItem.class);
        stand(3);
        quietThenFlags(check, () -> strikes(0, 0), () -> strikes(10, 10));
    }

    /** Knocked back, walks from x hitting the target and turning by turn a tick. */
    private void strikes(float turn, double x) {
        knock(3200, 0);
        for (int i = 1; i <= 50; i++) {
            hit(this.target);
            // 0.2 block a tick along x. The cheat turns 10 more degrees each tick and starts from
            // x 10.
            move(x + i * 0.2, 64, 0.5, i * turn, 0);
        }
    }

    @Test
    void reachFlagsAHitFromFourAndAHalfBlocks() {
        Check check = fighter(WrappedCraftMetadataStorePlayer.class);
        stand(22);
        for (int i = 0; i < 22; i++) this.host.move(this.target, 0.5, 64, 3, true);
        spawn(0.5, 64, 3);
        // The eye is 2.1 blocks from the box of a target 2.5 away, 4.5 from one 4.9 away.
        quietThenFlags(check, () -> { attack(this.target); stand(1); }, () -> {
            spawn(0.5, 64, 5.4);
            attack(this.target);
            stand(1);
        });
    }

    @Test
    void reachBAndDFlagAHitPointOffTheBodyAndAFarPlacement() {
        Check check = fighter(WrappedCraftPersistentDataContainer.class);
        EntityUseAction at = EntityUseAction.INTERACT_AT;
        // x 0.9 lies outside the player's box, which is 0.6 wide. 0.2 and −0.3 lie inside it.
        quietThenFlags(check, () -> use(this.target, at, 0.2, 1.5, -0.3), () -> use(this.target, at, 0.9, 1, 0));
        check = fighter(WrappedCraftMetadataStoreWorld.class);
        stand(22);
        // The first placement is next to the player. The second is about 9 blocks off.
        quietThenFlags(check, () -> place(0, 63, 2, 1, null), () -> place(9, 63, 0, 1, null));
    }

    @Test
    void velocityFlagsAPlayerWhoDoesNotRiseOnKnockBack() {
        Check check = fighter(NamingEnumeration.class);
        stand(22);
        // Three knock-backs taken (each a rise of 0.42), then three not.
        quietThenFlags(check, () -> knocks(64, 0.42), () -> knocks(65.26, 0));
    }

    private void knocks(double y, double rise) {
        for (int i = 1; i <= 3; i++) {
            knock(0, 3360);
            move(0.5, y + i * rise, 0.5, 0, 0);
        }
    }
}
