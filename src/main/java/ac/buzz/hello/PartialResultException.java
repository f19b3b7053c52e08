package ac.buzz.hello;

/**
 * A config file without options of its own (cps.yml); nothing reads from it.
 */
public class PartialResultException extends InvalidNameException {
    /**
     * load() still creates or rewrites cps.yml in the data folder, since save() always writes.
     */
    public PartialResultException() {
        super("cps");
    }
}
