// Stand-in for the host: ProtocolLib 4.5.
package com.comphenix.protocol.reflect;

/**
 * Converts between a field's stored (generic) value and the type a caller works with.
 */
public interface EquivalentConverter<T> {

    Object getGeneric(T specific);

    T getSpecific(Object generic);
}
