// Stand-in for the host: NMS v1_8_R3. The server's teleport packet; flagged coordinates are relative.
package net.minecraft.server.v1_8_R3;

import java.util.Set;

public class PacketPlayOutPosition implements Packet {
    public final double x;
    public final double y;
    public final double z;
    public final float yaw;
    public final float pitch;
    public final Set<EnumPlayerTeleportFlags> flags;

    public PacketPlayOutPosition(double x, double y, double z, float yaw, float pitch,
            Set<EnumPlayerTeleportFlags> flags) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        this.flags = flags;
    }

    public enum EnumPlayerTeleportFlags {
        X, Y, Z, Y_ROT, X_ROT
    }
}
