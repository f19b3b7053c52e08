package ac.buzz.hello;

/**
 * Minecraft's sine table (MathHelper): 65536 steps over a full turn, filled by init() at enable.
 */
public class CraftMetadata {
    private static final float[] SIN = new float[65536];

    public static void init() {
        for (int i = 0; i < SIN.length; i++) {
            SIN[i] = (float) Math.sin(i * Math.PI * 2.0D / 65536.0D);
        }
    }

    public static float sin(float angle) {
        // 10430.378 is 65536 / 2π, which turns radians into table steps. The & 65535 wraps full
        // turns and negative angles. Before init(), every read is 0.
        return SIN[(int) (angle * 10430.378F) & 65535];
    }

    public static float cos(float angle) {
        // 16384 steps is a quarter turn, so the table is read 90 degrees ahead.
        return SIN[(int) (angle * 10430.378F + 16384.0F) & 65535];
    }
}
