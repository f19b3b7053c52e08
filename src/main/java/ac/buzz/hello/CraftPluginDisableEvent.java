/*
 * Single-method interface whose run takes no arguments and returns nothing.
 */
package ac.buzz.hello;

public interface CraftPluginDisableEvent {
    void run();
}
