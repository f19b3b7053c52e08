// Stand-in for the host: ProtocolLib 4.5.
package com.comphenix.protocol.reflect;

import java.util.List;
import java.util.Map;

/**
 * A view of the fields of one kind in a packet: index i is the i-th field of that kind, in field
 * order. A null kind views every field. Writing past the last field of the kind adds fields of
 * that kind; reading past it gives the kind's default (0, false or null).
 */
public class StructureModifier<T> {

    private static final Map<Class<?>, Object> DEFAULTS = Map.of(Integer.class, 0, Short.class, (short) 0, Byte.class, (byte) 0,
            Long.class, 0L, Float.class, 0.0f, Double.class, 0.0, Boolean.class, false);

    private final List<Class<?>> kinds;
    private final List<Object> values;
    private final Class<?> kind;
    private final EquivalentConverter<T> converter;

    /**
     * @param kinds the kind of each field of the packet
     * @param values the stored value of each field, same order
     * @param kind the kind this view selects, or null for all fields
     * @param converter converts the stored values, or null to use them as they are
     */
    public StructureModifier(List<Class<?>> kinds, List<Object> values, Class<?> kind, EquivalentConverter<T> converter) {
        this.kinds = kinds;
        this.values = values;
        this.kind = kind;
        this.converter = converter;
    }

    public static Object defaultValue(Class<?> kind) {
        return kind == null ? null : DEFAULTS.get(kind);
    }

    // Position in the packet's field list of the index-th field of this kind, or -1.
    private int position(int index) {
        if (index < 0) {
            throw new IndexOutOfBoundsException("Field index " + index);
        }
        int seen = 0;
        for (int i = 0; i < this.kinds.size(); i++) {
            if ((this.kind == null || this.kinds.get(i) == this.kind) && seen++ == index) {
                return i;
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    public T read(int index) {
        int at = position(index);
        // A missing field reads as the kind's default here; ProtocolLib throws a
        // FieldAccessException.
        Object stored = at < 0 ? defaultValue(this.kind) : this.values.get(at);
        if (this.converter == null) {
            return (T) stored;
        }
        return stored == null ? null : this.converter.getSpecific(stored);
    }

    /**
     * Like read, but null when the field does not exist.
     */
    public T readSafely(int index) {
        return position(index) < 0 ? null : read(index);
    }

    public StructureModifier<T> write(int index, T value) {
        Object stored = this.converter == null || value == null ? value : this.converter.getGeneric(value);
        int at = position(index);
        // Writing past the last field grows the packet here; ProtocolLib throws a
        // FieldAccessException.
        while (at < 0) {
            this.kinds.add(this.kind == null ? Object.class : this.kind);
            this.values.add(defaultValue(this.kind));
            at = position(index);
        }
        this.values.set(at, stored);
        return this;
    }
}
