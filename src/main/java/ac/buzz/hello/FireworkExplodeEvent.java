package ac.buzz.hello;

/**
 * A block face. Same order as the protocol's face ids and the server's direction enum, whose
 * ordinal picks the constant.
 */
public enum FireworkExplodeEvent {
    /**
     * Do not reorder or insert: ordinals map directly to face ids 0 to 5.
     */
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
