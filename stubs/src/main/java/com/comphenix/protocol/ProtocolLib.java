// Stand-in for the host: ProtocolLib 4.5, the plugin itself (the stand-in server loads it as every server with ProtocolLib does).
package com.comphenix.protocol;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Empty here; ProtocolLib's plugin sets up its packet handling when enabled.
 */
public class ProtocolLib extends JavaPlugin {
}
