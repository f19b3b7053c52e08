package ac.buzz.hello;

import java.io.OutputStream;

public class Potion extends Task {

    public Potion(OutputStream out) {
        // The one-argument form passes true for setPool.
        this(out, true);
    }

    public Potion(OutputStream out, boolean setPool) {
        // Each constructor builds its own Recipe; setPool goes to the super constructor unchanged.
        super(out, new Recipe(false), setPool);
    }

    public Potion(OutputStream out, boolean setPool, int poolLimit, byte[] writeBreadcrumbData) {
        super(out, new Recipe(poolLimit, writeBreadcrumbData), setPool);
    }

    public Potion(OutputStream out, boolean setPool, int poolLimit, byte[] writeBreadcrumbData, Location location) {
        super(out, new Recipe(poolLimit, writeBreadcrumbData, false, location), setPool);
    }
}
