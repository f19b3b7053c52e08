/*
 * Holds a table from LingeringPotionSplashEvent ordinals to case numbers: 1 for
 * START_DESTROY_BLOCK and 2 for STOP_DESTROY_BLOCK. Every other constant stays 0.
 */
package ac.buzz.hello;

class WrappedCraftLoomRecipe {

    // Maps LingeringPotionSplashEvent constants to switch case numbers
    static final int[] $SwitchMap$ac$buzz$hello$LingeringPotionSplashEvent = new int[LingeringPotionSplashEvent.values().length];

    static {
        // Each assignment has its own try, so a NoSuchFieldError for one constant leaves the other
        // mapping in place.
        try {
            $SwitchMap$ac$buzz$hello$LingeringPotionSplashEvent[LingeringPotionSplashEvent.START_DESTROY_BLOCK.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ac$buzz$hello$LingeringPotionSplashEvent[LingeringPotionSplashEvent.STOP_DESTROY_BLOCK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
