/*
 * Lookup table from LingeringPotionSplashEvent ordinals to case numbers: START_DESTROY_BLOCK maps
 * to 1, STOP_DESTROY_BLOCK to 2, and every other constant stays 0.
 */
package ac.buzz.hello;

class WrappedCraftParticleEffect {

    static final int[] $SwitchMap$ac$buzz$hello$LingeringPotionSplashEvent = new int[LingeringPotionSplashEvent.values().length];

    static {
        // A NoSuchFieldError for a missing constant is swallowed, so the rest of the table still
        // fills.
        try {
            $SwitchMap$ac$buzz$hello$LingeringPotionSplashEvent[LingeringPotionSplashEvent.START_DESTROY_BLOCK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ac$buzz$hello$LingeringPotionSplashEvent[LingeringPotionSplashEvent.STOP_DESTROY_BLOCK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
