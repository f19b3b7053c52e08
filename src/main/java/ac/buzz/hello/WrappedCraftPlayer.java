/*
 * Builds one instance of each check constructor in CraftInventoryView.constructors for the given
 * PacketPlayOutWindowItems, copies the registered template's settings onto it, and sorts the
 * applicable checks into per-category lists. The lists are filled only during construction, and
 * the getters return the lists themselves rather than copies. A null argument skips the settings
 * copy.
 */
package ac.buzz.hello;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.syronex.anticheat.AntiCheat;
import org.syronex.anticheat.check.Check;

public class WrappedCraftPlayer {

    /**
     * Category codes that are compared against check.getCategory() to pick the list each check joins.
     */
    public static final int PACKET = 0, MOVE = 1, POSITION = 2, ROTATION = 3, BLOCK_PLACE = 4;

    /**
     * Every applicable check in construction order, whatever its category; get() searches this
     * list.
     */
    private final List<Check> all = new ArrayList<>();
    private final List<WrappedServiceProvider> packetChecks = new ArrayList<>();
    private final List<WrappedServiceHandle> moveChecks = new ArrayList<>();
    private final List<WrappedServiceHandles> positionChecks = new ArrayList<>();
    private final List<WrappedServiceLoader> rotationChecks = new ArrayList<>();
    private final List<WrappedHandles> blockPlaceChecks = new ArrayList<>();

    public WrappedCraftPlayer(PacketPlayOutWindowItems items) {
        CraftInventoryView.constructors.forEach(constructor -> {
            try {
                // Each constructor is called with items as its only argument; a reflective failure
                // is printed and only that check is skipped.
                Check check = (Check) constructor.newInstance(items);

                // Copy the settings of the registered instance of this check
                if (items != null) {
                    // The template is looked up by the new instance's exact class, once for each
                    // copied property.
                    check.setActive(((Check) AntiCheat.getInstance().getCheckRegistry().getTemplate().get(check.getClass())).isActive());
                    check.setPunishable(((Check) AntiCheat.getInstance().getCheckRegistry().getTemplate().get(check.getClass())).isPunishable());
                    check.setPunishVl(((Check) AntiCheat.getInstance().getCheckRegistry().getTemplate().get(check.getClass())).getPunishVl());
                    check.setPunishment(((Check) AntiCheat.getInstance().getCheckRegistry().getTemplate().get(check.getClass())).getPunishment());
                }

                // Checks whose isApplicable() returns false are not kept in any list, including all.
                if (!check.isApplicable()) return;

                // Each cast must match the category, or a ClassCastException escapes the lambda
                // and ends construction; a category outside the five codes still lands in all but
                // in no category list.
                switch (check.getCategory()) {
                    case PACKET:
                        packetChecks.add((WrappedServiceProvider) check);
                        break;
                    case MOVE:
                        moveChecks.add((WrappedServiceHandle) check);
                        break;
                    case POSITION:
                        positionChecks.add((WrappedServiceHandles) check);
                        break;
                    case ROTATION:
                        rotationChecks.add((WrappedServiceLoader) check);
                        break;
                    case BLOCK_PLACE:
                        blockPlaceChecks.add((WrappedHandles) check);
                        break;
                    default:
                        break;
                }

                all.add(check);
            } catch (InstantiationException | InvocationTargetException | IllegalAccessException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Matches the class exactly, so a subclass of c does not match; returns null when no such
     * check was kept.
     */
    public Object get(Class<?> c) {
        return all.stream().filter(check -> check.getClass() == c).findFirst().orElse(null);
    }

    public List<Check> getAll() {
        return all;
    }

    public List<WrappedServiceProvider> getPacketChecks() {
        return packetChecks;
    }

    public List<WrappedServiceHandle> getMoveChecks() {
        return moveChecks;
    }

    public List<WrappedServiceHandles> getPositionChecks() {
        return positionChecks;
    }

    public List<WrappedServiceLoader> getRotationChecks() {
        return rotationChecks;
    }

    public List<WrappedHandles> getBlockPlaceChecks() {
        return blockPlaceChecks;
    }
}
