// Stand-in for the host: NMS v1_8_R3 (a packet object as it travels through the netty pipeline).
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
