/*
 * Ten player actions, from sneaking and sprinting to riding jumps and fall flying.
 */
package ac.buzz.hello;

public enum ServerListPingEvent {
    START_SNEAKING, STOP_SNEAKING, STOP_SLEEPING, START_SPRINTING,
    STOP_SPRINTING, START_RIDING_JUMP, STOP_RIDING_JUMP, RIDING_JUMP,
    OPEN_INVENTORY, START_FALL_FLYING
}
