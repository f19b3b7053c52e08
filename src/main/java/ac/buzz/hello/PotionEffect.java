package ac.buzz.hello;

/**
 * Marker interface that adds no members to BlockBreakEvent.
 */
public interface PotionEffect extends BlockBreakEvent {
}
