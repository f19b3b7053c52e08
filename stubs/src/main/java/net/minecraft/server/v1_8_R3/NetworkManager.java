// Stand-in for the host: NMS v1_8_R3. The "packet_handler" of a player's channel.
package net.minecraft.server.v1_8_R3;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkManager extends SimpleChannelInboundHandler<Packet> {
    public Channel channel;
    /** The packets that reached the end of the inbound pipeline, in order. */
    public final List<Packet> received = new CopyOnWriteArrayList<>();

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        this.channel = ctx.channel();
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Packet packet) {
        this.received.add(packet);
    }

    /** Writes the packet out through the pipeline. */
    public void handle(Packet packet) {
        // Dropped unless the channel is open; the server queues it instead.
        if (this.channel != null && this.channel.isOpen()) {
            this.channel.writeAndFlush(packet);
        }
    }

    public void close() {
        if (this.channel != null && this.channel.isOpen()) {
            this.channel.close();
        }
    }
}
