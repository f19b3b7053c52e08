/*
 * Base for checks that take PlayerMoveEvent objects. It casts each observed object and forwards it
 * to the abstract typed handler. Other types throw ClassCastException.
 */
package ac.buzz.hello;

import org.bukkit.event.player.PlayerMoveEvent;
import org.syronex.anticheat.check.Check;

public abstract class WrappedRegistryHandles extends Check {

    public WrappedRegistryHandles(PacketPlayOutWindowItems session, int checkId) {
        super(session, checkId);
    }

    public abstract void handle(PlayerMoveEvent event, long timeStamp);

    @Override
    public void handle(Object observable, long timeStamp) {
        handle((PlayerMoveEvent) observable, timeStamp);
    }
}
