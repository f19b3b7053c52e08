package ac.buzz.hello;

/**
 * The status of a block-dig packet. Same order as the protocol ids and ProtocolLib's
 * PlayerDigType, whose ordinal picks the constant.
 */
public enum LingeringPotionSplashEvent {
    /**
     * Inserting or reordering constants breaks the lookup by ordinal.
     */
    START_DESTROY_BLOCK, ABORT_DESTROY_BLOCK, STOP_DESTROY_BLOCK, DROP_ALL_ITEMS, DROP_ITEM, RELEASE_USE_ITEM,
    SWAP_HELD_ITEMS
}
