// Stand-in for the host: NMS v1_8_R3.
package net.minecraft.server.v1_8_R3;

import java.util.Set;

public class PlayerConnection {
    public final NetworkManager networkManager;

    public PlayerConnection(NetworkManager networkManager, EntityPlayer player) {
        this.networkManager = networkManager;
        player.playerConnection = this;
    }

    public void sendPacket(Packet packet) {
        this.networkManager.handle(packet);
    }

    /** Tells the client its new position. */
    public void a(double x, double y, double z, float yaw, float pitch,
            Set<PacketPlayOutPosition.EnumPlayerTeleportFlags> flags) {
        // Only sends the packet; the server also moves the player server-side first.
        sendPacket(new PacketPlayOutPosition(x, y, z, yaw, pitch, flags));
    }
}
