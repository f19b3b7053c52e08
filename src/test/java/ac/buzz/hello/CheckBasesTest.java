package ac.buzz.hello;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.EnumWrappers;
import java.nio.file.Path;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.syronex.anticheat.AntiCheat;
import org.syronex.anticheat.check.Check;

/**
 * The rule of each check base, shown on one of its checks in a joined player's set.
 */
class CheckBasesTest {

    private Host host;
    private Player player;

    @BeforeEach
    void start(@TempDir Path folder) {
        this.host = Host.start(folder.toFile());
    }

    private WrappedCraftPlayer join(String name) {
        // Sets the player that receive sends from.
        this.player = this.host.join(name);
        return AntiCheat.getInstance().getPlayerData().get(this.player).getChecks();
    }

    @Test
    void clickDelaysAreTheFlyingPacketsBetweenSwingsHandedOverByHundreds() {
        WrappedCraftPlayer checks = join("Clicker");
        Check check = (Check) checks.get(WrappedCraftParticle.class);
        // Only this check stays active, so no other one acts on the player.
        checks.getAll().forEach(other -> other.setActive(other == check));
        // Over 6 flying packets since digging; the first count (12) is over 10 and not kept.
        for (int i = 0; i < 12; i++) receive(PacketType.Play.Client.FLYING);
        // This swing only resets the count, since its delay of 12 is dropped.
        receive(PacketType.Play.Client.ARM_ANIMATION);
        double start = check.getValue();
        for (int i = 0; i < 100; i++) {
            // Checked before each round, so an early flag is caught with its index.
            assertEquals(start, check.getValue(), "flagged after " + i + " delays");
            receive(PacketType.Play.Client.FLYING);
            receive(PacketType.Play.Client.FLYING);
            receive(PacketType.Play.Client.ARM_ANIMATION);
            // A second swing in the same tick is a delay of 0, skipped.
            if (i == 50) receive(PacketType.Play.Client.ARM_ANIMATION);
        }
        // 100 delays of 2: no deviation.
        assertEquals(start + 1, check.getValue());
    }

    @Test
    void moreThanTwoOfAPacketInOneTickFlag() {
        Check check = (Check) join("Placer").get(BeaconEffectCheck.class);
        // Two in a tick pass, and the count starts again at each ServerCommandEvent.
        check.handle(new PortalCreateEvent(), 0);
        check.handle(new PortalCreateEvent(), 0);
        check.handle(new ServerCommandEvent(), 0);
        check.handle(new PortalCreateEvent(), 0);
        check.handle(new PortalCreateEvent(), 0);
        assertEquals(0, check.getValue());
        // The third placement in one tick flags.
        check.handle(new PortalCreateEvent(), 0);
        assertEquals(1, check.getValue());
    }

    @Test
    void aPacketSentAfterTheFlyingPacketOfItsTickFlags() {
        Check check = (Check) join("Poster").get(WrappedCraftCartographyRecipe.class);
        // Sent with the flying packet that follows it: fine, even when bunched after the one before.
        check.handle(new ServerCommandEvent(), 1000);
        check.handle(new PortalCreateEvent(), 1045);
        check.handle(new ServerCommandEvent(), 1046);
        check.handle(new PortalCreateEvent(), 1048);
        check.handle(new ServerCommandEvent(), 1049);
        assertEquals(0, check.getValue());
        // Right after one flying packet and a whole tick before the next.
        check.handle(new PortalCreateEvent(), 1051);
        // 1051 is 2 ms after the flying packet at 1049 and 48 ms before the next one.
        check.handle(new ServerCommandEvent(), 1099);
        assertEquals(1, check.getValue());
    }

    @Test
    void theFirstPacketAfterTheSecondInOneTickFlags() {
        Check check = (Check) join("Opener").get(WrappedCraftTag.class);
        PortalTeleportEvent open = new PortalTeleportEvent();
        PacketContainer command = new PacketContainer(PacketType.Play.Client.CLIENT_COMMAND);
        command.getClientCommands().write(0, EnumWrappers.ClientCommand.OPEN_INVENTORY_ACHIEVEMENT);
        open.read(null, command);
        // The same open packet is handled several times. Opening and then clicking in one tick is
        // fine.
        check.handle(open, 0);
        check.handle(new FurnaceStartSmeltEvent(), 0);
        check.handle(new ServerCommandEvent(), 0);
        check.handle(open, 0);
        assertEquals(0, check.getValue());
        // A window click, then the inventory opened in the same tick.
        check.handle(new FurnaceStartSmeltEvent(), 0);
        check.handle(open, 0);
        assertEquals(1, check.getValue());
    }

    @Test
    void aTickWithTheFirstPacketButNotTheSecondFlags() {
        Check check = (Check) join("Swinger").get(WrappedCraftTreeType.class);
        PacketContainer packet = new PacketContainer(PacketType.Play.Client.USE_ENTITY);
        // An id that no joined entity has.
        packet.getIntegers().write(0, 123456);
        packet.getEntityUseActions().write(0, EnumWrappers.EntityUseAction.ATTACK);
        BlockFertilizeEvent attack = new BlockFertilizeEvent();
        attack.read(PacketEvent.fromClient(this, packet, this.player), packet);
        // Swing before the attack (1.8) or after it (1.9): fine.
        check.handle(new PlayerPickupItemEvent(), 0);
        check.handle(attack, 0);
        check.handle(new ServerCommandEvent(), 0);
        check.handle(attack, 0);
        check.handle(new PlayerPickupItemEvent(), 0);
        check.handle(new ServerCommandEvent(), 0);
        assertEquals(0, check.getValue());
        // An attack with no swing in its tick.
        check.handle(attack, 0);
        check.handle(new ServerCommandEvent(), 0);
        assertEquals(1, check.getValue());
    }

    private void receive(PacketType type) {
        this.host.send(this.player, type, packet -> { });
    }
}
