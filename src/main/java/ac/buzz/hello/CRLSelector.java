package ac.buzz.hello;

/**
 * A kind of menu whose items are clicked again and again (the checks menu); opening it plays a
 * click instead of the usual menu sound.
 */
public abstract class CRLSelector extends LDAPExtendedOperation {

    /**
     * rows is the chest height; CertPathSelector uses 6, slots 0 to 53.
     */
    public CRLSelector(String name, int rows) {
        super(name, rows);
    }
}
