/*
 * Each test starts a fresh server, joins a staff player with alerts on, and builds Clients that
 * each simulate one player tick by tick. run interleaves their answers and moves with staff
 * answers and server ticks. The tests then read the staff player's chat for alert lines and each
 * player's POSITION packets for setbacks. Creation order sets each Client's lane and its place in
 * clients.
 */
package ac.buzz.hello;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.Main;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.syronex.anticheat.AntiCheat;
import org.syronex.anticheat.check.Check;

/**
 * The fly, speed, jesus and timer checks through the real pipeline: Minecraft 1.8 clients, each in
 * its own lane on a stone floor (y 63), walk towards +z and then cheat; a staff player gets the
 * alerts and setback messages.
 */
class MovementChecksTest {

    @TempDir
    File folder;

    private Host host;
    private CraftPlayer staff;
    private final List<Client> clients = new ArrayList<>();

    @BeforeEach
    void start() {
        this.host = Host.start(this.folder);
        // The staff player joins before any Client, so it takes no lane; alerts later read its
        // chat.
        this.staff = this.host.join("Staff");
        AntiCheat.getInstance().getViolationHandler().setAlerts(this.staff.getUniqueId(), true);
    }

    @AfterEach
    void stop() {
        this.host.stop();
    }

    /**
     * seen is the first sent packet not yet answered, and until is the packet count when the
     * client last finished moving. answer handles only that window, which gives the one-tick
     * delay. floor is the y the client stands on.
     */
    private final class Client {
        final CraftPlayer player;
        final BiConsumer<Client, Integer> cheat;
        double x;
        double y = 64;
        double z = 0.5;
        double floor = 64;
        double motionY;
        double motionZ;
        boolean ground = true;
        int seen;
        int until;

        Client(String name, int protocol, BiConsumer<Client, Integer> cheat) {
            // Lanes are 4 apart in x (0, 4, 8, ...) and 3 blocks wide, so neighbouring stone
            // strips leave one column of air between them. For example, the third client gets
            // stone at x 7 to 9.
            int lane = 4 * clients.size();
            for (int z = -2; z < 60; z++) {
                for (int x = lane - 1; x <= lane + 1; x++) world().getBlockAt(x, 63, z).setType(Material.STONE);
            }
            world().setSpawnLocation(lane, 64, 0);
            this.player = host.join(name, protocol);
            // Host.join has already answered the login packets, so both marks start after them.
            this.seen = this.until = Host.protocol().getSentPackets(this.player).size();
            this.x = lane + 0.437;
            this.cheat = cheat;
            clients.add(this);
        }

        /** Answers what was sent before the last tick, as a client does, and goes where a POSITION put it. */
        void answer() {
            List<PacketContainer> sent = Host.protocol().getSentPackets(this.player).subList(this.seen, this.until);
            this.seen = this.until;
            for (PacketContainer packet : sent) {
                // A server teleport moves the client there, stops its motion and clears ground, so
                // the next walk uses air friction and cannot jump.
                if (packet.getType() == PacketType.Play.Server.POSITION) {
                    this.x = packet.getDoubles().read(0);
                    this.y = packet.getDoubles().read(1);
                    this.z = packet.getDoubles().read(2);
                    this.motionY = this.motionZ = 0;
                    this.ground = false;
                }
            }
            Main.answer(this.player, sent);
        }

        /** A tick of walking forward (yaw 0) with 1.8's EntityLivingBase.moveEntityWithHeading. */
        void walk(boolean sprint, double jump) {
            this.motionY = Math.abs(this.motionY) < 0.005 ? 0 : this.motionY;
            this.motionZ = Math.abs(this.motionZ) < 0.005 ? 0 : this.motionZ;
            if (jump > 0 && this.ground) {
                this.motionY = jump;
                this.motionZ += sprint ? 0.2F : 0;
            }
            float friction = this.ground ? 0.6F * 0.91F : 0.91F;
            // On the ground, friction cubed is 0.546^3, about 0.16277136, so the factor is about
            // 1. Walking then adds 0.098 per tick and settles at a motion of about 0.118, moving
            // about 0.216 blocks a tick.
            this.motionZ += 0.98F * (this.ground ? (sprint ? 0.13F : 0.1F) * (0.16277136F / (friction * friction * friction))
                    : sprint ? 0.026F : 0.02F);
            this.z += this.motionZ;
            // Landing snaps y to floor rather than letting it go below.
            this.ground = this.y + this.motionY <= this.floor;
            move(this.ground ? this.floor : this.y + this.motionY, this.ground);
            // Standing keeps the -0.0784 that one tick of gravity from rest gives, (0 - 0.08) *
            // 0.98. A 0.42 jump rises 0.42, 0.333, 0.248, 0.165 and 0.083, peaking about 1.25
            // above the floor.
            this.motionY = this.ground ? -0.0784000015258789 : (this.motionY - 0.08) * 0.9800000190734863;
            this.motionZ *= friction;
        }

        void move(double y, boolean ground) {
            this.y = y;
            host.move(this.player, this.x, y, this.z, ground);
        }

        Check check(Class<?> type) {
            return (Check) AntiCheat.getInstance().getPlayerData().get(this.player).getChecks().get(type);
        }
    }

    private World world() {
        return this.host.server.getWorlds().get(0);
    }

    /** Server ticks; in each, every client answers what it got a tick ago (ping 50 ms), then walks or cheats. */
    private void run(int ticks, int from) {
        // Clients go in creation order; the staff player answers everything pending at once, and
        // the server tick comes last.
        for (int tick = 0; tick < ticks; tick++) {
            for (Client client : this.clients) {
                client.answer();
                if (tick < from) {
                    client.walk(false, 0);
                } else {
                    client.cheat.accept(client, tick - from);
                }
                // Anything the server sends after this mark, including during the coming server
                // tick, is answered one iteration later.
                client.until = Host.protocol().getSentPackets(client.player).size();
            }
            this.host.answer(this.staff);
            this.host.tick(1);
        }
    }

    /** The POSITION packets (teleports, setbacks) the server sent the client since it joined. */
    private List<PacketContainer> positions(Client client) {
        return this.host.sent(client.player, PacketType.Play.Server.POSITION);
    }

    private List<String> alerts(String name) {
        return this.staff.messages.stream().map(ChatColor::stripColor).filter(line -> line.startsWith("[AC] " + name)).toList();
    }

    @Test
    void cheatsAreFlaggedAndSetBackWhileANormalWalkAndJumpIsNot() {
        // Walks, jumps, sprints and jumps while sprinting as the vanilla client does.
        Client walker = new Client("Walker", 47, (client, tick) -> client.walk(tick > 10, tick % 12 == 3 ? 0.42F : 0));
        Client flyer = new Client("Flyer", 47, (client, tick) -> { client.z += 0.1; client.move(client.y + 0.1, false); });
        new Client("Speeder", 47, (client, tick) -> { client.z += 0.35; client.move(64, true); });
        // Walks on the water as on the ground, its legs in it.
        Client jesus = new Client("Jesus", 47, (client, tick) -> { client.floor = client.z > 18 ? 63.5 : 64; client.walk(false, 0); });
        new Client("Timer", 47, (client, tick) -> { client.move(64, true); client.move(64, true); client.move(64, true); });
        new Client("Hoverer", 47, (client, tick) -> { client.z += 0.1; client.move(65.2, true); });
        new Client("Jumper", 47, (client, tick) -> client.walk(false, tick % 12 == 0 ? 0.6 : 0));
        new Client("Climber", 47, (client, tick) -> client.move(client.y + 1, false));
        // Walks through cobwebs at full speed.
        Client webber = new Client("Webber", 47, (client, tick) -> client.walk(false, 0));
        // Flies on when the server pushes it up and towards +x (velocity 0.4, 0.36, 0).
        Client knocked = new Client("Knocked", 47, (client, tick) -> {
            // Velocity packets count in 1/8000 of a block per tick, so 3200 and 2880 give 0.4 and
            // 0.36.
            if (tick == 0) {
                PacketContainer velocity = new PacketContainer(PacketType.Play.Server.ENTITY_VELOCITY);
                velocity.getIntegers().write(0, client.player.getEntityId()).write(1, 3200).write(2, 2880).write(3, 0);
                Host.protocol().sendServerPacket(client.player, velocity);
            }
            client.move(client.y + 0.1, false);
        });
        // A Client only changes x when it applies a server POSITION, so any change in x shows that
        // a correction moved it.
        double knockedX = knocked.x;
        // From z 19 on, webs stand at foot height in the webber's column, and water two deep
        // replaces the stone under the jesus lane.
        for (int z = 19; z < 60; z++) {
            world().getBlockAt((int) webber.x, 64, z).setType(Material.WEB);
            for (int x = (int) jesus.x - 1; x <= jesus.x + 1; x++) {
                world().getBlockAt(x, 63, z).setType(Material.STATIONARY_WATER);
                world().getBlockAt(x, 62, z).setType(Material.STATIONARY_WATER);
            }
        }

        // Runs 80 ticks of plain walking, then 30 ticks of each client's own behaviour.
        run(110, 80);

        assertEquals(List.of(), alerts("Walker"));
        assertTrue(positions(walker).isEmpty());
        for (Object check : AntiCheat.getInstance().getPlayerData().get(walker.player).getChecks().getAll()) {
            // A normal walker must leave every check at its minimum, not only avoid alerts.
            assertEquals(((Check) check).getMinimum(), ((Check) check).getValue(), ((Check) check).getDescription());
        }
        String[][] expected = {
                {"Flyer's position was corrected Fly A"},
                {"Speeder failed Speed A", "Speeder's position was corrected Speed B"},
                {"Jesus's position was corrected Jesus A"},
                {"Timer failed Timer A"},
                {"Hoverer failed Fly B"},
                {"Jumper's position was corrected Fly C"},
                {"Climber failed Fly D", "Climber's position was corrected Fly D"},
                {"Webber's position was corrected Speed C"},
                {"Knocked's position was corrected Velocity Correction"}};
        for (int i = 0; i < expected.length; i++) {
            // Row i belongs to the (i + 1)th created client because Walker was created first, so
            // creation order must stay in step with the table.
            Client cheater = this.clients.get(i + 1);
            for (String alert : expected[i]) {
                List<String> alerts = alerts(cheater.player.getName());
                // The trailing space stops a check name from matching a longer name that starts
                // with it.
                assertTrue(alerts.stream().anyMatch(line -> line.startsWith("[AC] " + alert + " ")), alert + " in " + alerts);
                assertTrue(!alert.contains("corrected") || !positions(cheater).isEmpty(), alert);
            }
        }
        // Fly A's value rises; its setbacks search down from the last position to the floor when the
        // target is above, or go back to the last position on the ground.
        assertTrue(flyer.check(WrappedCraftNoteBlock.class).getValue() > -1);
        positions(flyer).forEach(to -> assertEquals(64.0, to.getDoubles().read(1)));
        // Velocity correction sends positions along the knock-back, which the client confirms.
        assertTrue(this.host.sent(knocked.player, PacketType.Play.Server.POSITION).size() > 3);
        assertTrue(knocked.x > knockedX + 1, "moved to x " + knocked.x);
    }

    @Test
    void setbacksFollowMoveSetbackAndSetbacks117() {
        InvalidSearchFilterException settings = AntiCheat.getInstance().getConfigHandler().getSettings();
        BiConsumer<Client, Integer> hover = (client, tick) -> { client.z += 0.1; client.move(65, true); };
        // setbacks.1_17 off (each accessor gives the option declared after its name)
        settings.getSetbacks1_17().setValue(false);
        // Protocol 47 is a 1.8 client and 755 a 1.17 client, so only Modern falls under the
        // disabled setbacks.1_17 option.
        Client old = new Client("Old", 47, hover);
        Client modern = new Client("Modern", 755, hover);
        // Runs 25 walking ticks, then 15 ticks of hovering one block above the floor top while
        // claiming to be on the ground.
        run(40, 25);
        assertTrue(alerts("Old's position was corrected Fly B").size() > 0);
        assertEquals(List.of(), alerts("Modern"));
        assertTrue(positions(modern).isEmpty());
        // Modern's WrappedCraftPainting buffer must reach 10 even though no POSITION moved it
        // back.
        assertEquals(10, modern.check(WrappedCraftPainting.class).getBuffer());

        // move.setback off
        settings.getSetback().setValue(false);
        // Both clients hover for all 5 ticks; with move.setback off, Old gets no new POSITION and
        // its buffer stays at 10.
        int teleports = positions(old).size();
        run(5, 0);
        assertEquals(teleports, positions(old).size());
        assertEquals(10, old.check(WrappedCraftPainting.class).getBuffer());
    }
}
