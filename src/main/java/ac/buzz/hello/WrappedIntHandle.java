package ac.buzz.hello;

/**
 * A double value paired with an int, ordered by the double value.
 */
class WrappedIntHandle implements Comparable {
    private final double packet;
    private final int nbt;

    WrappedIntHandle(double packet, int nbt) {
        this.packet = packet;
        this.nbt = nbt;
    }

    /**
     * Orders by the double alone, so two handles with equal doubles compare as 0 even when their
     * ints differ.
     */
    public int packet(WrappedIntHandle p) {
        return Double.compare(packet, p.packet);
    }

    public double packet() {
        return packet;
    }

    public int nbt() {
        return nbt;
    }

    /**
     * Raw Comparable. A non-WrappedIntHandle argument throws ClassCastException.
     */
    public int compareTo(Object o) {
        WrappedIntHandle p = (WrappedIntHandle)o;
        return packet(p);
    }
}
