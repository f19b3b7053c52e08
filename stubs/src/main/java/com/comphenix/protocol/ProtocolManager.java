// Stand-in for the host: ProtocolLib 4.5.
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketListener;
import com.comphenix.protocol.utility.MinecraftVersion;
import com.google.common.collect.ImmutableSet;
import java.lang.reflect.InvocationTargetException;
import org.bukkit.entity.Player;

public interface ProtocolManager {

    void addPacketListener(PacketListener listener);

    void removePacketListener(PacketListener listener);

    ImmutableSet<PacketListener> getPacketListeners();

    MinecraftVersion getMinecraftVersion();

    int getProtocolVersion(Player player);

    void sendServerPacket(Player receiver, PacketContainer packet) throws InvocationTargetException;

    void sendServerPacket(Player receiver, PacketContainer packet, boolean filters) throws InvocationTargetException;
}
