/*
 * Joins one player and works on the Netty EmbeddedChannel behind its connection. The plugin's
 * handler, named after the player, must sit first in the pipeline, directly before packet_handler.
 * It must pass an inbound packet to the server's NetworkManager, let a teleport's outbound packet
 * leave the channel, and be removed when the player quits.
 */
package ac.buzz.hello;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.channel.ChannelPipeline;
import io.netty.channel.embedded.EmbeddedChannel;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.server.v1_8_R3.NetworkManager;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutPosition;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each online player's channel holds the plugin's handler, which lets every packet through.
 */
class CraftVehicleMoveEventTest {

    @Test
    void aPlayersChannelHoldsTheHandlerWhileOnline(@TempDir Path folder) {
        Host host = Host.start(folder.toFile());
        CraftPlayer player = host.join("Netty");
        NetworkManager network = player.getHandle().playerConnection.networkManager;
        // The cast requires the host's connections to use an EmbeddedChannel, which lets the test
        // write inbound packets and read outbound ones by hand.
        EmbeddedChannel channel = (EmbeddedChannel) network.channel;
        ChannelPipeline pipeline = channel.pipeline();

        // subList(0, 2) pins the order as well: the player's handler comes before packet_handler.
        assertEquals(List.of("Netty", "packet_handler"), pipeline.names().subList(0, 2));
        assertInstanceOf(CraftWeatherChangeEvent.class, pipeline.get("Netty"));

        // In: a client packet reaches the server's handler. Out: the teleport's packet leaves the channel.
        Packet in = new Packet() {
        };
        channel.writeInbound(in);
        assertEquals(List.of(in), network.received);
        assertTrue(player.teleport(player.getLocation().add(1, 0, 0)));
        assertInstanceOf(PacketPlayOutPosition.class, channel.readOutbound());

        host.server.quit(player);
        // A null lookup after quit means the handler was taken out of this same pipeline.
        assertNull(pipeline.get("Netty"));
    }
}
