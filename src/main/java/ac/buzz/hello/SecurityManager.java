package ac.buzz.hello;

import org.apache.commons.math3.geometry.partitioning.Side;

class SecurityManager {
    /**
     * Holds case numbers 1 to 3, indexed by Side ordinal; 0 means no case. A missing
     * constant is skipped rather than failing class initialization.
     */
    static final int[] $SwitchMap$org$apache$commons$math3$geometry$partitioning$Side = new int[Side.values().length];

    static {
        try {
            $SwitchMap$org$apache$commons$math3$geometry$partitioning$Side[Side.PLUS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$apache$commons$math3$geometry$partitioning$Side[Side.MINUS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$apache$commons$math3$geometry$partitioning$Side[Side.BOTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
