package ac.buzz.hello;

/**
 * The kind of a use-entity packet. Same order as ProtocolLib's EntityUseAction, whose ordinal picks
 * the constant.
 */
public enum BrewingStandFuelEvent {
    /**
     * Keep this order: BlockFertilizeEvent indexes values() by ProtocolLib's ordinal.
     */
    INTERACT, ATTACK, INTERACT_AT
}
