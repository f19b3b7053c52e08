package ac.buzz.hello;

/**
 * A block face, in the order of the face index of the block place packet (0 DOWN to 5 EAST). The
 * offsets are the step out of the block through the face.
 */
public enum CraftSkullMeta {
    /**
     * Reordering the constants changes their ordinals and the order of values().
     */
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0), UNKNOWN(0, 0, 0);

    private final int x;
    private final int y;
    private final int z;

    CraftSkullMeta(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * The opposite face; UNKNOWN stays UNKNOWN.
     */
    public CraftSkullMeta getOpposite() {
        // NORTH (0, 0, -1) finds SOUTH (0, 0, 1). UNKNOWN's offsets are all zero, so the loop
        // returns UNKNOWN itself.
        for (CraftSkullMeta face : values()) {
            if (face.x == -this.x && face.y == -this.y && face.z == -this.z) return face;
        }
        return UNKNOWN;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getZ() {
        return this.z;
    }
}
