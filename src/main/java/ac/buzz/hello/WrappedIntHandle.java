/*
 * Pairs a double with an int position and orders pairs by the double alone, so equal values
 * compare as 0 whatever their positions.
 */
package ac.buzz.hello;

/**
 * A double value paired with an int, ordered by the double value.
 */
class WrappedIntHandle implements Comparable {
    private final double value;
    private final int position;

    WrappedIntHandle(double value, int position) {
        this.value = value;
        this.position = position;
    }

    public int compareTo(WrappedIntHandle p) {
        return Double.compare(value, p.value);
    }

    public double getValue() {
        return value;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Raw Comparable entry point; any argument that is not a WrappedIntHandle throws
     * ClassCastException.
     */
    public int compareTo(Object o) {
        WrappedIntHandle p = (WrappedIntHandle)o;
        return compareTo(p);
    }
}
