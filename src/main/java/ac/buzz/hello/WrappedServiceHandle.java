package ac.buzz.hello;

import org.syronex.anticheat.check.Check;

/**
 * Check base with the constant 1 as its second constructor argument. It casts observed objects to
 * CraftVehicleEnterEvent for the typed handler.
 */
public abstract class WrappedServiceHandle
        extends Check {

    public WrappedServiceHandle(PacketPlayOutWindowItems session) {
        super(session, 1);
    }

    public abstract void handle(final CraftVehicleEnterEvent move,
                                       long now);

    @Override
    public void handle(Object observable, long timeStamp) {
        handle((CraftVehicleEnterEvent) observable, timeStamp);
    }
}
