/*
 * Checks that each packet wrapper fills its getters from a ProtocolLib PacketContainer laid out as
 * the 1.8 packets are. Each test writes known fields, calls read(event, packet) and compares the
 * getters with what was written. Most tests pass a null event because the wrapper only reads
 * fields. The use-entity test starts a server and passes a real client event, so the entity id can
 * be resolved to a player.
 */
package ac.buzz.hello;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.BlockPosition;
import com.comphenix.protocol.wrappers.EnumWrappers;
import java.nio.file.Path;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The packet wrappers read the fields of a packet the way the 1.8 packets lay them out.
 */
class PacketWrapperTest {

    @Test
    void flyingPacketCarriesPositionLookAndFlags() {
        PacketContainer packet = new PacketContainer(PacketType.Play.Client.POSITION_LOOK);
        packet.getDoubles().write(0, 1.5).write(1, 64.0).write(2, -3.25);
        packet.getFloat().write(0, 90f).write(1, -45f);
        // Has position and has look get different values, so swapping those two indexes would fail
        // an assertion.
        packet.getBooleans().write(0, true).write(1, true).write(2, false);

        ServerCommandEvent move = new ServerCommandEvent();
        move.read(null, packet);

        assertEquals(1.5, move.getX());
        assertEquals(64.0, move.getY());
        assertEquals(-3.25, move.getZ());
        assertEquals(90f, move.getYaw());
        assertEquals(-45f, move.getPitch());
        assertEquals(true, move.isOnGround(), "on ground");
        assertEquals(true, move.hasPosition(), "has position");
        assertEquals(false, move.hasLook(), "has look");
    }

    @Test
    void enumsMappedByOrdinalMatchProtocolLibByName() {
        // Every dig type is paired with every face, so a wrong ordinal anywhere in either enum
        // shows up. The wrappers have their own enums, so values are compared by name.
        for (EnumWrappers.PlayerDigType status : EnumWrappers.PlayerDigType.values()) {
            for (EnumWrappers.Direction face : EnumWrappers.Direction.values()) {
                PacketContainer packet = new PacketContainer(PacketType.Play.Client.BLOCK_DIG);
                packet.getBlockPositionModifier().write(0, new BlockPosition(4, 70, -9));
                packet.getDirections().write(0, face);
                packet.getPlayerDigTypes().write(0, status);
                PlayerDropItemEvent dig = new PlayerDropItemEvent();
                dig.read(null, packet);
                assertEquals(new Vector(4, 70, -9), dig.getPosition());
                assertEquals(face.name(), dig.getFace().name());
                assertEquals(status.name(), dig.getStatus().name());
            }
        }
        // The client commands are checked the same way, one packet per constant.
        for (EnumWrappers.ClientCommand command : EnumWrappers.ClientCommand.values()) {
            PacketContainer packet = new PacketContainer(PacketType.Play.Client.CLIENT_COMMAND);
            packet.getClientCommands().write(0, command);
            PortalTeleportEvent wrapper = new PortalTeleportEvent();
            wrapper.read(null, packet);
            assertEquals(command.name(), wrapper.getType().name());
        }
    }

    @Test
    void useEntityFindsTheTargetAndReadsTheHitOnlyForInteractAt(@TempDir Path folder) {
        // A real server in a temporary folder gives the packet event a joined player and lets the
        // target's entity id be found.
        CraftServer server = CraftServer.start(folder.toFile());
        Player attacker = server.join("Steve");
        Player target = server.join("Alex");

        PacketContainer attack = new PacketContainer(PacketType.Play.Client.USE_ENTITY);
        attack.getIntegers().write(0, target.getEntityId());
        attack.getEntityUseActions().write(0, EnumWrappers.EntityUseAction.ATTACK);
        // A vector is written even for ATTACK, yet the position must read null, because the hit
        // point is read only for INTERACT_AT.
        attack.getVectors().write(0, new Vector(1, 2, 3));
        BlockFertilizeEvent hit = new BlockFertilizeEvent();
        hit.read(PacketEvent.fromClient(this, attack, attacker), attack);
        // The same Player instance comes back, not just an equal one.
        assertSame(target, hit.getEntity());
        assertEquals(BrewingStandFuelEvent.ATTACK, hit.getAction());
        assertNull(hit.getPosition());

        PacketContainer interact = new PacketContainer(PacketType.Play.Client.USE_ENTITY);
        // No joined entity has id 123456, so the entity resolves to null while the action and
        // position are still read.
        interact.getIntegers().write(0, 123456);
        interact.getEntityUseActions().write(0, EnumWrappers.EntityUseAction.INTERACT_AT);
        interact.getVectors().write(0, new Vector(0.5, 1.25, 0));
        BlockFertilizeEvent use = new BlockFertilizeEvent();
        use.read(PacketEvent.fromClient(this, interact, attacker), interact);
        assertNull(use.getEntity(), "no entity has that id");
        assertEquals(BrewingStandFuelEvent.INTERACT_AT, use.getAction());
        assertEquals(new Vector(0.5, 1.25, 0), use.getPosition());
    }

    @Test
    void windowClickSkipsTheActionNumber() {
        ItemStack item = new ItemStack(Material.STONE);
        PacketContainer packet = new PacketContainer(PacketType.Play.Client.WINDOW_CLICK);
        packet.getIntegers().write(0, 1).write(1, 36).write(2, 0).write(3, 2);
        // The action number is a short, 7 here, and no getter exposes it.
        packet.getShorts().write(0, (short) 7);
        packet.getItemModifier().write(0, item);

        FurnaceStartSmeltEvent click = new FurnaceStartSmeltEvent();
        click.read(null, packet);

        assertEquals(1, click.getWindowId(), "window");
        assertEquals(36, click.getSlot(), "slot");
        assertEquals(0, click.getButton(), "button");
        assertEquals(2, click.getMode(), "mode");
        // The item is the very instance written into the packet.
        assertSame(item, click.getItem());
    }

    @Test
    void relativeMoveStepsAreSigned() {
        PacketContainer packet = new PacketContainer(PacketType.Play.Server.REL_ENTITY_MOVE);
        packet.getIntegers().write(0, 42);
        // The bytes are read as signed, so -5 comes back as -5 and not 251, and 127 is the largest
        // step.
        packet.getBytes().write(0, (byte) -5).write(1, (byte) 0).write(2, (byte) 127);

        ClickEvent move = new ClickEvent();
        move.read(null, packet);

        assertEquals(42, move.getEntityId());
        assertEquals(-5, move.getX());
        assertEquals(0, move.getY());
        assertEquals(127, move.getZ());
    }
}
