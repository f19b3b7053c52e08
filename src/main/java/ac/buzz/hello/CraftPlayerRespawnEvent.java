package ac.buzz.hello;

public enum CraftPlayerRespawnEvent {
    /**
     * The int values are fixed per constant and differ from the ordinals.
     */
    MOVE_SPEED(1),
    MOVE_SLOWDOWN(2),
    JUMP(8);

    private final int value;

    public int packet() {
        return this.value;
    }

    private CraftPlayerRespawnEvent(int value) {
        this.value = value;
    }
}
