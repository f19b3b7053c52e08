// Stand-in for the host: ProtocolLib 4.5.
package com.comphenix.protocol.wrappers;

import com.comphenix.protocol.reflect.EquivalentConverter;

public class EnumWrappers {

    public enum PlayerDigType {
        START_DESTROY_BLOCK, ABORT_DESTROY_BLOCK, STOP_DESTROY_BLOCK, DROP_ALL_ITEMS, DROP_ITEM, RELEASE_USE_ITEM,
        SWAP_HELD_ITEMS
    }

    public enum PlayerAction {
        START_SNEAKING, STOP_SNEAKING, STOP_SLEEPING, START_SPRINTING, STOP_SPRINTING, START_RIDING_JUMP,
        STOP_RIDING_JUMP, OPEN_INVENTORY, START_FALL_FLYING
    }

    public enum EntityUseAction {
        INTERACT, ATTACK, INTERACT_AT
    }

    public enum ClientCommand {
        PERFORM_RESPAWN, REQUEST_STATS, OPEN_INVENTORY_ACHIEVEMENT
    }

    public enum NativeGameMode {
        NOT_SET, SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
    }

    public enum Direction {
        DOWN, UP, NORTH, SOUTH, WEST, EAST
    }

    /**
     * Converts between the constants of a server enum and those of a caller's enum that have the
     * same names.
     */
    public static <T extends Enum<T>> EquivalentConverter<T> getGenericConverter(Class<?> genericClass, Class<T> specificType) {
        return new EquivalentConverter<T>() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public Object getGeneric(T specific) {
                return Enum.valueOf((Class) genericClass, specific.name());
            }

            @Override
            public T getSpecific(Object generic) {
                return Enum.valueOf(specificType, ((Enum<?>) generic).name());
            }
        };
    }
}
