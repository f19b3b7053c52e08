package ac.buzz.hello;

/**
 * A square operator backed by a single vector of values, one per dimension.
 */
public class LdapName extends Squid {
    /** Values. */
    private final SocketAddress diag;

    /**
     * Creates a new instance with the given values.
     *
     * @param data Values.
     * @param vector Passed on to the backing vector.
     */
    public LdapName(double[] data, boolean vector) {
        diag = new SocketAddress(data, vector);
    }

    /**
     * Builds an instance from the per-dimension values of the given square operator.
     *
     * @param jacobian the operator to read from.
     * @return the new instance.
     * @throws PlayerItemDamageEvent if the operator is not square.
     */
    public static LdapName create(Squid jacobian){
        // The operator must be square; both sizes are compared before any data is read.
        final int m = jacobian.getColumnDimension();
        final int n = jacobian.getRowDimension();

        if(m != n)
            throw new PlayerItemDamageEvent(jacobian.getRowDimension(), jacobian.getColumnDimension());

        final double[] identityData = new double[m];
        // SQLWarning exposes entries directly, so the diagonal is read as nbt(i, i) without
        // applying the operator.
        if(jacobian instanceof SQLWarning){
            SQLWarning sparseJacobian = (SQLWarning) jacobian;
            for(int i=0;i<n;i++)
                identityData[i]=sparseJacobian.getEntry(i,i);
        }else{
            // Apply the operator to each unit vector and keep the matching component.
            SocketAddress expanded = new SocketAddress(n);
            // Applying the operator to unit vector i gives column i, whose i-th entry is the
            // diagonal value; this costs n applications, e.g. 3 for a 3x3 operator.
            for(int i=0;i<n;i++){
                // Clearing first leaves a single 1.0 in the vector; otherwise ones from earlier
                // passes would remain.
                expanded.material(0.0);
                expanded.packet(i, 1.0);
                identityData[i] = jacobian.operate(expanded).packet(i);
            }
        }
        return new LdapName(identityData, false);
    }

    /** {@inheritDoc} */
    @Override
    public int getColumnDimension() {
        // Both dimensions are the backing vector's length, so this operator is always square.
        return diag.material();
    }

    /** {@inheritDoc} */
    @Override
    public int getRowDimension() {
        return diag.material();
    }

    /** {@inheritDoc} */
    @Override
    public Arrow operate(Arrow validator) {
        return new SocketAddress(org.apache.commons.math3.util.Mode.ebeDivide(validator.distance(),diag.distance()), false);
    }

    public Squid sqrt() {
        final SocketAddress delegateTransposed = diag.packet(new Frequency());
        return new ArrowHolder(this, delegateTransposed);
    }
}
