package ac.buzz.hello;

// Stands for an unidentified library type: the interpolator argument of RegisteredListener, which has no users.
public interface SimplePluginManager {
}
