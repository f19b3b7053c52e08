/*
 * Enum of three constants, each carrying a fixed int id (1, 2 or 8) returned by getId.
 */
package ac.buzz.hello;

public enum CraftPlayerRespawnEvent {
    MOVE_SPEED(1),
    MOVE_SLOWDOWN(2),
    JUMP(8);

    private final int id;

    public int getId() {
        return this.id;
    }

    private CraftPlayerRespawnEvent(int id) {
        this.id = id;
    }
}
