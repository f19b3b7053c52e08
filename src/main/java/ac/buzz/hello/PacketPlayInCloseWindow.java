package ac.buzz.hello;

/**
 * Three fixed outcomes, each carrying a display text that getDescription() returns.
 */
public enum PacketPlayInCloseWindow {
    NORMAL("Normal"), DOWN("Down"), NONE("None (Report this?)");

    private final String description;

    public String getDescription() {
        return description;
    }

    PacketPlayInCloseWindow(String description) {
        this.description = description;
    }

}
