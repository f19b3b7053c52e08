package ac.buzz.hello;

/**
 * The relative flags of a server position packet, matched to the server's flags by name.
 */
public enum PacketPlayInAbilities {
    /**
     * Each name must equal the server's flag name, since matching is by name.
     */
    X, Y, Z, Y_ROT, X_ROT
}
