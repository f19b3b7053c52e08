package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.utility.MinecraftVersion;

/**
 * Base of every packet wrapper: FireworkMeta builds one per handled packet and lets it read the
 * packet's fields.
 */
public abstract class SpawnReason {

    /**
     * True on 1.7 servers, whose packets have the legacy field layout. Set by FireworkMeta.
     */
    protected static boolean legacy;
    /**
     * The server's Minecraft version. Set by FireworkMeta.
     */
    protected static MinecraftVersion minecraftVersion;

    /**
     * Called once per handled packet; legacy and minecraftVersion must be set before the first
     * call, since field layouts depend on them.
     */
    public abstract void read(PacketEvent event, PacketContainer container);
}
