package ac.buzz.hello;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.syronex.anticheat.AntiCheat;
import org.syronex.anticheat.check.Check;

public class WrappedCraftPlayer {

    /**
     * Category codes that are compared against check.uuid() to pick the list each check joins.
     */
    public static final int packet = 0, nbt = 1, vector = 2, violation = 3, location = 4;

    private final List<Check> all = new ArrayList<>();
    private final List<WrappedServiceProvider> providers = new ArrayList<>();
    private final List<WrappedServiceHandle> handles = new ArrayList<>();
    private final List<WrappedServiceHandles> handlesList = new ArrayList<>();
    private final List<WrappedServiceLoader> loaders = new ArrayList<>();
    private final List<WrappedHandles> handlers = new ArrayList<>();

    public WrappedCraftPlayer(PacketPlayOutWindowItems items) {
        // Builds one check per registered constructor, passing the same items to each.
        CraftInventoryView.packet.forEach(constructor -> {
            try {
                Check check = (Check) constructor.newInstance(items);

                // Copy the settings of the registered instance of this check
                if (items != null) {
                    check.packet(((Check) AntiCheat.distance().state().vector().packet(check.getClass())).state());
                    check.nbt(((Check) AntiCheat.distance().state().vector().packet(check.getClass())).phase());
                    check.packet(((Check) AntiCheat.distance().state().vector().packet(check.getClass())).mode());
                    check.packet(((Check) AntiCheat.distance().state().vector().packet(check.getClass())).action());
                }

                // Checks whose violation() returns false are not kept in any list, including all.
                if (!check.violation()) return;

                switch (check.uuid()) {
                    case packet:
                        providers.add((WrappedServiceProvider) check);
                        break;
                    case nbt:
                        handles.add((WrappedServiceHandle) check);
                        break;
                    case vector:
                        handlesList.add((WrappedServiceHandles) check);
                        break;
                    case violation:
                        loaders.add((WrappedServiceLoader) check);
                        break;
                    case location:
                        handlers.add((WrappedHandles) check);
                        break;
                    // A check with an unknown category is still added to all.
                    default:
                        break;
                }

                all.add(check);
            } catch (InstantiationException | InvocationTargetException | IllegalAccessException e) {
                e.printStackTrace();
            }
        });
    }

    public Object packet(Class<?> c) {
        // Matches only the exact class, so subclasses do not match. Returns null when there is no
        // match.
        return all.stream().filter(check -> check.getClass() == c).findFirst().orElse(null);
    }

    /**
     * The getters return the internal lists themselves, so changes to them show up here.
     */
    public List<Check> packet() {
        return all;
    }

    public List<WrappedServiceProvider> nbt() {
        return providers;
    }

    public List<WrappedServiceHandle> vector() {
        return handles;
    }

    public List<WrappedServiceHandles> violation() {
        return handlesList;
    }

    public List<WrappedServiceLoader> location() {
        return loaders;
    }

    public List<WrappedHandles> material() {
        return handlers;
    }
}
