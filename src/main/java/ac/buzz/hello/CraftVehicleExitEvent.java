package ac.buzz.hello;

/**
 * The server version handler chosen at enable. Nothing calls a member of it.
 */
public interface CraftVehicleExitEvent {
}
