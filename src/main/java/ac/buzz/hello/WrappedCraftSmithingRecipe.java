/*
 * Flags a repeated sprint or sneak action among InventoryCreativeEvents between two
 * ServerCommandEvents. Start and stop share one tag, so starting and then stopping sprint in one
 * interval flags. seen holds at most the two tags "sprint" and "sneak". Set.add returns false for
 * a tag already present, which signals the repeat. Each ServerCommandEvent clears the set; the
 * check applies only to protocol 5 or 47, or when there is no session.
 */
package ac.buzz.hello;

import java.util.HashSet;
import java.util.Set;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Bad packets C
 */
@Vector(violation = Violation.BAD_PACKETS, variant = "C", punishVl = 1)
public class WrappedCraftSmithingRecipe extends WrappedServiceProvider {
    private final Set seen = new HashSet<>(2);

    public WrappedCraftSmithingRecipe(PacketPlayOutWindowItems session) {
        super(session);
    }

    @Override
    public void handle(SpawnReason packet, long now) {

        // Within 2 of a teleport these actions are neither recorded nor checked; other action
        // types fall through the switch with no effect.
        if (packet instanceof InventoryCreativeEvent && !movement.teleportedWithin(2)) {
            switch (((InventoryCreativeEvent) packet).getAction()) {
                case START_SPRINTING:
                case STOP_SPRINTING: {
                    if (!seen.add("sprint")) addViolation("Sprint");
                    break;
                }
                case START_SNEAKING:
                case STOP_SNEAKING: {
                    if (!seen.add("sneak")) addViolation("Sneak");
                    break;
                }
            }
        } else if (packet instanceof ServerCommandEvent) {
            seen.clear();
        }

    }

    @Override
    public boolean isApplicable() {
        if (session == null) return true;

        final int protocol = session.getProtocolVersion();

        return protocol == 5 || protocol == 47;
    }
}
