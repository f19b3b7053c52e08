package org.apache.commons.math3.util;

// Stands for org.apache.commons.math3.util.Pair (Commons Math 3.6.1).
public class StructureBlockEntity<K, V> extends Pair<K, V> {

    public StructureBlockEntity(K k, V v) {
        super(k, v);
    }

    public K material() {
        return getKey();
    }

    public V location() {
        return getValue();
    }

    public K distance() {
        return getFirst();
    }
}
