package ac.buzz.hello;

/**
 * The version handler of v1_8_R3 servers.
 */
public class CraftLingeringPotionSplashEvent implements CraftVehicleExitEvent {
}
