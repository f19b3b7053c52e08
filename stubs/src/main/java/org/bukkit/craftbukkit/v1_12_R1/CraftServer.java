// Stand-in for the host: a CraftBukkit v1_12_R1 server class, only so that a test can boot an unsupported version.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.File;

public class CraftServer extends org.bukkit.craftbukkit.v1_8_R3.CraftServer {
    protected CraftServer(File serverFolder) {
        super(serverFolder);
    }

    /** A fresh v1_12_R1 server, set as Bukkit's server. */
    public static CraftServer start(File serverFolder) {
        return install(new CraftServer(serverFolder));
    }

    @Override
    public String getVersion() {
        return "git-Spigot-0000000-0000000 (MC: 1.12.2)";
    }
}
