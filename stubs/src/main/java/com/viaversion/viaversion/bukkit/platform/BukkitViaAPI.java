// Stand-in for the host: ViaVersion 4.
package com.viaversion.viaversion.bukkit.platform;

import com.comphenix.protocol.ProtocolLibrary;
import com.viaversion.viaversion.api.ViaAPI;
import java.util.UUID;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Knows each online player's client version: the one the connection reports (here ProtocolLib's, which the server
 * sets at login), or -1 for a player who is not online.
 */
public class BukkitViaAPI implements ViaAPI {

    @Override
    public int getPlayerVersion(UUID uuid) {
        Player player = Bukkit.getPlayer(uuid);
        return player == null ? -1 : ProtocolLibrary.getProtocolManager().getProtocolVersion(player);
    }
}
