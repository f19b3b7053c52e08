package ac.buzz.hello;

/**
 * A one-argument callback: handlers of a PacketPlayInCustomPayload, transaction callbacks and
 * delayed move callbacks.
 */
@FunctionalInterface
public interface PacketPlayInWindowClick<T> {
    /**
     * A functional interface, so lambdas and method references serve as handlers.
     */
    void handle(T value);
}
