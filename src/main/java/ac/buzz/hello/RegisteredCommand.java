/*
 * Lists four actions: stop, reset state, reset derivatives, or continue.
 */
package ac.buzz.hello;

public enum RegisteredCommand {

    STOP,

    RESET_STATE,

    RESET_DERIVATIVES,

    CONTINUE;

}
