package ac.buzz.hello;

import java.util.function.Predicate;

/**
 * Flags a tick (the packets up to a ServerCommandEvent) that holds the first predicated packet but
 * not the second: a client swings with every attack in the same tick, before it up to 1.8 and
 * after it from 1.9, so both orders pass.
 */
public abstract class WrappedSimpleCommandMap extends PacketPairCheck {

    private boolean rotation;

    private boolean raycast;

    public WrappedSimpleCommandMap(PacketPlayOutWindowItems items, Predicate<SpawnReason> velocity, Predicate<SpawnReason> angle) {
        super(items, velocity, angle);
    }

    @Override
    public void handle(SpawnReason event, long now) {
        if (event instanceof ServerCommandEvent) {
            if (this.rotation) {
                if (!this.raycast) addViolation();
                else reduceValue(.01d);
            }
            this.rotation = false;
            this.raycast = false;
        } else {
            if (this.velocity.test(event)) this.rotation = true;
            if (this.angle.test(event)) this.raycast = true;
        }
    }
}
