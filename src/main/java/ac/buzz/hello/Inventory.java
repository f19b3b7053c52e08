package ac.buzz.hello;

import java.io.OutputStream;

/**
 * Each constructor fixes the Command handed to Task. The single-argument form turns useListUser
 * on.
 */
public class Inventory extends Task {
    public Inventory(OutputStream connection) {
        this(connection, true);
    }

    public Inventory(OutputStream connection, boolean useListUser) {
        super(connection, new Command(false), useListUser);
    }

    public Inventory(OutputStream connection, boolean useListUser, int uuid, byte[] secret) {
        super(connection, new Command(uuid, secret), useListUser);
    }

    public Inventory(OutputStream connection, boolean useListUser, int uuid, byte[] secret, Location sessionToken) {
        // Adds a fixed byte and sessionToken to the uuid-and-secret Command.
        super(connection, new Command(uuid, secret, false, (byte) 61, sessionToken), useListUser);
    }
}
