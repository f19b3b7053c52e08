// Stand-in for the host: ProtocolLib 4.5.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.PacketType.Play.Client;
import com.comphenix.protocol.PacketType.Play.Server;
import com.comphenix.protocol.reflect.EquivalentConverter;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.BlockPosition;
import com.comphenix.protocol.wrappers.EnumWrappers;
import com.comphenix.protocol.wrappers.MinecraftKey;
import com.comphenix.protocol.wrappers.WrappedAttribute;
import com.comphenix.protocol.wrappers.WrappedGameProfile;
import io.netty.buffer.ByteBuf;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * A packet: its type and its fields, each a kind (the class an accessor selects) and a value.
 * Packets listed in LAYOUTS start with the fields of the Minecraft 1.8 packet class, in its order,
 * at their defaults; other packets start empty and gain fields as they are written.
 */
public class PacketContainer {

    private static final Map<PacketType, List<Class<?>>> LAYOUTS = new HashMap<>();

    static {
        Class<?> i = Integer.class, s = Short.class, b = Byte.class, f = Float.class, d = Double.class, z = Boolean.class;
        Class<?> other = Object.class;
        layout(Client.KEEP_ALIVE, i);
        layout(Client.USE_ENTITY, i, EnumWrappers.EntityUseAction.class, Vector.class);
        for (PacketType flying : Arrays.asList(Client.FLYING, Client.POSITION, Client.LOOK, Client.POSITION_LOOK)) {
            layout(flying, d, d, d, f, f, z, z, z);
        }
        layout(Client.BLOCK_DIG, BlockPosition.class, EnumWrappers.Direction.class, EnumWrappers.PlayerDigType.class);
        layout(Client.BLOCK_PLACE, BlockPosition.class, i, ItemStack.class, f, f, f);
        layout(Client.HELD_ITEM_SLOT, i);
        layout(Client.ENTITY_ACTION, i, EnumWrappers.PlayerAction.class, i);
        layout(Client.CLOSE_WINDOW, i);
        layout(Client.WINDOW_CLICK, i, i, i, s, ItemStack.class, i);
        layout(Client.TRANSACTION, i, s, z);
        layout(Client.TAB_COMPLETE, String.class, BlockPosition.class);
        layout(Client.CLIENT_COMMAND, EnumWrappers.ClientCommand.class);
        layout(Client.CUSTOM_PAYLOAD, String.class, ByteBuf.class);

        layout(Server.KEEP_ALIVE, i);
        layout(Server.LOGIN, i, z, EnumWrappers.NativeGameMode.class, i, other, i, other, z);
        layout(Server.RESPAWN, i, other, EnumWrappers.NativeGameMode.class, other);
        layout(Server.POSITION, d, d, d, f, f, Set.class);
        layout(Server.HELD_ITEM_SLOT, i);
        layout(Server.NAMED_ENTITY_SPAWN, i, UUID.class, i, i, i, b, b, i, other, other);
        layout(Server.SPAWN_ENTITY, i, i, i, i, i, i, i, i, i, i, i);
        layout(Server.ENTITY_VELOCITY, i, i, i, i);
        layout(Server.ENTITY_DESTROY, int[].class);
        for (PacketType move : Arrays.asList(Server.REL_ENTITY_MOVE, Server.ENTITY_LOOK, Server.REL_ENTITY_MOVE_LOOK)) {
            layout(move, i, b, b, b, b, b, z, z);
        }
        layout(Server.ENTITY_TELEPORT, i, i, i, i, b, b, z);
        layout(Server.ATTACH_ENTITY, i, i, i);
        layout(Server.ENTITY_EFFECT, i, b, b, i, b);
        layout(Server.REMOVE_ENTITY_EFFECT, i, i);
        layout(Server.UPDATE_ATTRIBUTES, i, List.class);
        layout(Server.EXPLOSION, d, d, d, f, other, f, f, f);
        layout(Server.GAME_STATE_CHANGE, i, f);
        layout(Server.OPEN_WINDOW, i, String.class, other, i, i);
        layout(Server.TRANSACTION, i, s, z);
        layout(Server.ABILITIES, z, z, z, z, f, f);
        layout(Server.TAB_COMPLETE, String[].class);
    }

    private static void layout(PacketType type, Class<?>... kinds) {
        LAYOUTS.put(type, Arrays.asList(kinds));
    }

    private final PacketType type;
    private final List<Class<?>> kinds = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public PacketContainer(PacketType type) {
        this.type = type;
        // A type without a layout starts with no fields in this stub, while ProtocolLib's
        // container always wraps a new instance of the packet's NMS class with all of its fields.
        for (Class<?> kind : LAYOUTS.getOrDefault(type, List.of())) {
            this.kinds.add(kind);
            this.values.add(StructureModifier.defaultValue(kind));
        }
        // A client's flying packet says whether it carries a position and a look, as its type does.
        if (type == Client.POSITION || type == Client.POSITION_LOOK) {
            getBooleans().write(1, true);
        }
        if (type == Client.LOOK || type == Client.POSITION_LOOK) {
            getBooleans().write(2, true);
        }
    }

    public PacketType getType() {
        return this.type;
    }

    private <T> StructureModifier<T> modifier(Class<?> kind) {
        // Values are stored as the Bukkit or wrapper objects the accessors take, with no
        // conversion, while ProtocolLib's accessors convert to and from the NMS field types (for
        // instance a Bukkit ItemStack to the NMS item stack).
        return new StructureModifier<>(this.kinds, this.values, kind, null);
    }

    /**
     * Every field, as stored.
     */
    public StructureModifier<Object> getModifier() {
        return modifier(null);
    }

    public StructureModifier<Integer> getIntegers() {
        return modifier(Integer.class);
    }

    public StructureModifier<Short> getShorts() {
        return modifier(Short.class);
    }

    public StructureModifier<Byte> getBytes() {
        return modifier(Byte.class);
    }

    public StructureModifier<Float> getFloat() {
        return modifier(Float.class);
    }

    public StructureModifier<Double> getDoubles() {
        return modifier(Double.class);
    }

    public StructureModifier<Boolean> getBooleans() {
        return modifier(Boolean.class);
    }

    public StructureModifier<String> getStrings() {
        return modifier(String.class);
    }

    public StructureModifier<String[]> getStringArrays() {
        return modifier(String[].class);
    }

    public StructureModifier<int[]> getIntegerArrays() {
        return modifier(int[].class);
    }

    public StructureModifier<byte[]> getByteArrays() {
        return modifier(byte[].class);
    }

    public StructureModifier<UUID> getUUIDs() {
        return modifier(UUID.class);
    }

    public StructureModifier<ItemStack> getItemModifier() {
        return modifier(ItemStack.class);
    }

    public StructureModifier<Vector> getVectors() {
        return modifier(Vector.class);
    }

    public StructureModifier<BlockPosition> getBlockPositionModifier() {
        return modifier(BlockPosition.class);
    }

    public StructureModifier<PotionEffectType> getEffectTypes() {
        return modifier(PotionEffectType.class);
    }

    public StructureModifier<WrappedGameProfile> getGameProfiles() {
        return modifier(WrappedGameProfile.class);
    }

    public StructureModifier<MinecraftKey> getMinecraftKeys() {
        return modifier(MinecraftKey.class);
    }

    public StructureModifier<List<WrappedAttribute>> getAttributeCollectionModifier() {
        // No converter is applied here, so the list is stored and read back as given, while
        // ProtocolLib converts between NMS attribute snapshots and WrappedAttribute.
        return modifier(List.class);
    }

    public StructureModifier<EnumWrappers.PlayerDigType> getPlayerDigTypes() {
        return modifier(EnumWrappers.PlayerDigType.class);
    }

    public StructureModifier<EnumWrappers.PlayerAction> getPlayerActions() {
        return modifier(EnumWrappers.PlayerAction.class);
    }

    public StructureModifier<EnumWrappers.EntityUseAction> getEntityUseActions() {
        return modifier(EnumWrappers.EntityUseAction.class);
    }

    public StructureModifier<EnumWrappers.ClientCommand> getClientCommands() {
        return modifier(EnumWrappers.ClientCommand.class);
    }

    public StructureModifier<EnumWrappers.NativeGameMode> getGameModes() {
        return modifier(EnumWrappers.NativeGameMode.class);
    }

    public StructureModifier<EnumWrappers.Direction> getDirections() {
        return modifier(EnumWrappers.Direction.class);
    }

    /**
     * The integer fields read as entity ids, looked up among the world's entities (null when none
     * has that id).
     */
    public StructureModifier<Entity> getEntityModifier(World world) {
        return new StructureModifier<>(this.kinds, this.values, Integer.class, new EquivalentConverter<Entity>() {
            @Override
            public Object getGeneric(Entity specific) {
                return specific.getEntityId();
            }

            @Override
            public Entity getSpecific(Object generic) {
                for (Entity entity : world.getEntities()) {
                    if (entity.getEntityId() == (Integer) generic) {
                        return entity;
                    }
                }
                return null;
            }
        });
    }

    public StructureModifier<Entity> getEntityModifier(PacketEvent event) {
        return getEntityModifier(event.getPlayer().getWorld());
    }

    /**
     * The set fields, each element converted with the given converter.
     */
    public <T> StructureModifier<Set<T>> getSets(EquivalentConverter<T> converter) {
        return new StructureModifier<>(this.kinds, this.values, Set.class, new EquivalentConverter<Set<T>>() {
            @Override
            public Object getGeneric(Set<T> specific) {
                Set<Object> generic = new HashSet<>();
                for (T element : specific) {
                    generic.add(converter.getGeneric(element));
                }
                return generic;
            }

            @Override
            public Set<T> getSpecific(Object generic) {
                Set<T> specific = new HashSet<>();
                for (Object element : (Set<?>) generic) {
                    specific.add(converter.getSpecific(element));
                }
                return specific;
            }
        });
    }
}
