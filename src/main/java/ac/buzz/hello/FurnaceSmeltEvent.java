package ac.buzz.hello;

/**
 * The action of a client-command packet. Same order as ProtocolLib's ClientCommand, whose ordinal
 * picks the constant.
 */
public enum FurnaceSmeltEvent {
    /**
     * Do not reorder: the ordinal of ProtocolLib's ClientCommand selects the constant.
     */
    PERFORM_RESPAWN, REQUEST_STATS, OPEN_INVENTORY_ACHIEVEMENT
}
