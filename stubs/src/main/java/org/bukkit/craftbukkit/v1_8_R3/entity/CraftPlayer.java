// Stand-in for the host: CraftBukkit v1_8_R3. An online player; what the server shows it is recorded in public lists.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.BlockPosition;
import com.comphenix.protocol.wrappers.EnumWrappers;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.embedded.EmbeddedChannel;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import net.md_5.bungee.api.chat.BaseComponent;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.NetworkManager;
import net.minecraft.server.v1_8_R3.PacketPlayOutPosition;
import net.minecraft.server.v1_8_R3.PlayerConnection;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryView;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer extends CraftEntity implements Player {
    /** The offset of the block placed against each face of a block (down, up, north, south, west, east). */
    private static final int[][] FACES = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
    /** Chat lines sent to the player (components as plain text), in order. */
    public final List<String> messages = new CopyOnWriteArrayList<>();
    /** Sounds played to the player, in order. */
    public final List<Sound> sounds = new CopyOnWriteArrayList<>();
    /** The hits the player dealt to other players (cancelled or not), in order. */
    public final List<EntityDamageByEntityEvent> hits = new CopyOnWriteArrayList<>();

    private final String name;
    private final EntityPlayer handle;
    private final CraftInventoryPlayer inventory;
    private final CraftInventoryView craftingView;
    private final Set<String> permissions = Collections.synchronizedSet(new HashSet<>());
    private final Player.Spigot spigot = new Player.Spigot() {
        @Override
        public void sendMessage(BaseComponent component) {
            CraftPlayer.this.messages.add(component.toPlainText());
        }
    };
    private String displayName;
    private volatile boolean online = true;
    private volatile String kickReason;
    private InventoryView openView;

    public CraftPlayer(CraftServer server, String name, UUID uniqueId, Location location) {
        super(server, uniqueId, location);
        this.name = name;
        this.displayName = name;
        this.inventory = new CraftInventoryPlayer(this);
        this.craftingView = new CraftInventoryView(this, new CraftInventory(this, 5, "container.crafting"),
                this.inventory);
        this.openView = this.craftingView;
        this.handle = new EntityPlayer();
        NetworkManager networkManager = new NetworkManager();
        new EmbeddedChannel(new ChannelInitializer<Channel>() {
            @Override
            protected void initChannel(Channel channel) {
                channel.pipeline().addLast("packet_handler", networkManager);
            }
        });
        new PlayerConnection(networkManager, this.handle);
    }

    public EntityPlayer getHandle() {
        return this.handle;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getDisplayName() {
        return this.displayName;
    }

    public boolean isOnline() {
        return this.online;
    }

    /** The reason of the kick that disconnected the player, or null. */
    public String getKickReason() {
        return this.kickReason;
    }

    @Override
    public void sendMessage(String message) {
        this.messages.add(message);
    }

    @Override
    public Player.Spigot spigot() {
        return this.spigot;
    }

    public boolean isOp() {
        return this.server.getOperatorNames().contains(getName().toLowerCase(Locale.ENGLISH));
    }

    /** Grants a permission (as a permissions plugin would). */
    public void addPermission(String permission) {
        this.permissions.add(permission);
    }

    @Override
    public boolean hasPermission(String name) {
        // Only operators and names given to addPermission pass. Unlike CraftBukkit, a permission's
        // default from plugin.yml grants nothing to non-operators.
        return isOp() || this.permissions.contains(name);
    }

    /** Fires PlayerKickEvent; the player is disconnected with the reason. */
    @Override
    public void kickPlayer(String message) {
        if (!this.online) {
            return;
        }
        PlayerKickEvent event = new PlayerKickEvent(this, message, "\u00A7e" + this.name + " left the game.");
        // A cancelled event still disconnects here, while CraftBukkit keeps the player online when
        // a listener cancels the kick.
        this.server.getPluginManager().callEvent(event);
        this.kickReason = event.getReason();
        this.server.disconnect(this, event.getLeaveMessage());
    }

    /** Called by the server when the connection ends. */
    public void disconnected() {
        this.online = false;
        this.handle.playerConnection.networkManager.close();
    }

    public void chat(String message) {
        // Unlike CraftBukkit, no AsyncPlayerChatEvent or PlayerCommandPreprocessEvent is fired
        // here, so listeners never see or change the line.
        if (message.startsWith("/")) {
            performCommand(message.substring(1));
        } else {
            this.server.broadcastMessage("<" + this.displayName + "> " + message);
        }
    }

    public boolean performCommand(String command) {
        return this.server.dispatchCommand(this, command);
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        this.sounds.add(sound);
    }

    /** Teleports and tells the client its new position (a POSITION packet sent through ProtocolLib's listeners). */
    @Override
    public boolean teleport(Location location) {
        // No PlayerTeleportEvent is fired here. In CraftBukkit a listener can cancel the teleport,
        // which then returns false.
        if (!this.online || !super.teleport(location)) {
            return false;
        }
        PacketContainer packet = new PacketContainer(PacketType.Play.Server.POSITION);
        packet.getDoubles().write(0, location.getX()).write(1, location.getY()).write(2, location.getZ());
        packet.getFloat().write(0, location.getYaw()).write(1, location.getPitch());
        packet.getModifier().write(5, EnumSet.noneOf(PacketPlayOutPosition.EnumPlayerTeleportFlags.class));
        try {
            ProtocolLibrary.getProtocolManager().sendServerPacket(this, packet);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
        return true;
    }

    @Override
    public PlayerInventory getInventory() {
        return this.inventory;
    }

    /** Shows the inventory (the previous one closed first). */
    @Override
    public InventoryView openInventory(Inventory inventory) {
        // Unlike CraftBukkit, no InventoryOpenEvent is fired here and no InventoryCloseEvent in
        // closeInventory.
        if (this.openView != this.craftingView) {
            closeInventory();
        }
        CraftInventoryView view = new CraftInventoryView(this, inventory, this.inventory);
        inventory.getViewers().add(this);
        this.openView = view;
        return view;
    }

    /** Goes back to the player's own inventory view. */
    public void closeInventory() {
        if (this.openView == this.craftingView) {
            return;
        }
        InventoryView view = this.openView;
        view.getTopInventory().getViewers().remove(this);
        this.openView = this.craftingView;
    }

    public InventoryView getOpenInventory() {
        return this.openView;
    }

    /**
     * The server handles a packet the client sent, after ProtocolLib's receiving listeners let it through:
     * a TAB_COMPLETE of a command is answered from the command map, a WINDOW_CLICK (a left, right or shift click)
     * becomes an InventoryClickEvent, a USE_ENTITY attack on another player an EntityDamageByEntityEvent (a fist
     * deals 1), and a BLOCK_PLACE against a block with a block in hand a BlockPlaceEvent that places it.
     */
    public void receive(PacketContainer packet) {
        if (packet.getType() == PacketType.Play.Client.TAB_COMPLETE) {
            String text = packet.getStrings().read(0);
            List<String> matches = text.startsWith("/") ? this.server.getCommandMap().tabComplete(this,
                    text.substring(1)) : null;
            PacketContainer reply = new PacketContainer(PacketType.Play.Server.TAB_COMPLETE);
            reply.getStringArrays().write(0, matches == null ? new String[0] : matches.toArray(new String[0]));
            try {
                ProtocolLibrary.getProtocolManager().sendServerPacket(this, reply);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            }
        } else if (packet.getType() == PacketType.Play.Client.WINDOW_CLICK && packet.getIntegers().read(3) <= 1) {
            boolean right = packet.getIntegers().read(2) == 1;
            click(packet.getIntegers().read(1), packet.getIntegers().read(3) == 1
                    ? (right ? ClickType.SHIFT_RIGHT : ClickType.SHIFT_LEFT) : (right ? ClickType.RIGHT : ClickType.LEFT));
        } else if (packet.getType() == PacketType.Play.Client.USE_ENTITY
                && packet.getEntityUseActions().read(0) == EnumWrappers.EntityUseAction.ATTACK) {
            Entity target = packet.getEntityModifier(getWorld()).read(0);
            if (target instanceof Player && target != this) {
                EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(this, target,
                        EntityDamageEvent.DamageCause.ENTITY_ATTACK, 1.0);
                this.server.getPluginManager().callEvent(event);
                this.hits.add(event);
            }
        } else if (packet.getType() == PacketType.Play.Client.BLOCK_PLACE) {
            ItemStack item = packet.getItemModifier().read(0);
            int face = packet.getIntegers().read(0);
            if (face < 0 || face > 5 || item == null || !item.getType().isBlock() || item.getType() == Material.AIR) {
                return;
            }
            BlockPosition position = packet.getBlockPositionModifier().read(0);
            Block against = getWorld().getBlockAt(position.getX(), position.getY(), position.getZ());
            Block placed = against.getRelative(FACES[face][0], FACES[face][1], FACES[face][2]);
            BlockPlaceEvent event = new BlockPlaceEvent(placed, placed.getType(), against, item, this, true);
            this.server.getPluginManager().callEvent(event);
            if (!event.isCancelled()) {
                placed.setType(item.getType());
            }
        }
    }

    /** A click of the client in its open view: fires InventoryClickEvent (items are not moved). */
    public InventoryClickEvent click(int rawSlot, ClickType click) {
        InventoryClickEvent event = new InventoryClickEvent(this.openView, rawSlot, click);
        this.server.getPluginManager().callEvent(event);
        return event;
    }

    @Override
    public String toString() {
        return "CraftPlayer{name=" + this.name + "}";
    }
}
