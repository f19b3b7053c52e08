package ac.buzz.hello;

import org.syronex.anticheat.check.Check;

/**
 * Check base with constant 0, casting observed objects to SpawnReason before calling the typed
 * handler.
 */
public abstract class WrappedServiceProvider extends Check {

    public WrappedServiceProvider(PacketPlayOutWindowItems session) {
        super(session, 0);
    }

    public abstract void handle(final SpawnReason packet, long now);

    @Override
    public void handle(Object observable, long timeStamp) {
        handle((SpawnReason) observable, timeStamp);
    }
}
