// Stand-in for the host: ProtocolLib 4.5.
package com.comphenix.protocol.utility;

import org.bukkit.Bukkit;

public class MinecraftReflection {

    /**
     * The NMS package of the running server, e.g. "net.minecraft.server.v1_8_R3", taken from the
     * package of the server class (org.bukkit.craftbukkit.v1_8_R3).
     */
    private static String getMinecraftPackage() {
        String craftPackage = Bukkit.getServer().getClass().getPackage().getName();
        return "net.minecraft.server" + craftPackage.substring(craftPackage.lastIndexOf('.'));
    }

    /**
     * The first of the named NMS classes that exists.
     */
    public static Class<?> getMinecraftClass(String className, String... aliases) {
        String prefix = getMinecraftPackage() + ".";
        try {
            return Class.forName(prefix + className);
        } catch (ClassNotFoundException e) {
            for (String alias : aliases) {
                try {
                    return Class.forName(prefix + alias);
                } catch (ClassNotFoundException ignored) {
                }
            }
            throw new RuntimeException("Cannot find Minecraft class " + prefix + className, e);
        }
    }
}
