/*
 * Holds three references fixed at construction, two AbstractCollection values and a Currency, and
 * hands them back through getters, with no check or copy.
 */
package ac.buzz.hello;

// Stands for org.apache.commons.math3.geometry.partitioning.BoundaryAttribute (Commons Math 3.6.1).
public class Key {
    private final AbstractCollection plusOutside;
    private final AbstractCollection plusInside;
    private final Currency splitters;

    /**
     * Package-private, so only code in ac.buzz.hello builds these; none of the arguments is
     * checked, so nulls are stored as given.
     */
    Key(AbstractCollection plusOutside, AbstractCollection plusInside, Currency splitters) {
        this.plusOutside = plusOutside;
        this.plusInside = plusInside;
        this.splitters = splitters;
    }

    public AbstractCollection getPlusOutside() {
        return this.plusOutside;
    }

    public AbstractCollection getPlusInside() {
        return this.plusInside;
    }

    public Currency getSplitters() {
        return this.splitters;
    }
}
