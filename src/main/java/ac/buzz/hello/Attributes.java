package ac.buzz.hello;

/**
 * A per-player value kept by the session; nothing sets it yet.
 */
public enum Attributes {
    /**
     * The only constant, so any value kept is this one.
     */
    UNKNOWN
}
