package ac.buzz.hello;

/**
 * Maps an array of values to another array of values.
 */
public interface WrappedIntHandles {
    /**
     * Callers should use the returned array; the contract does not say whether data is changed.
     */
    double[] rank(double[] data);
}
