package ac.buzz.hello;

import org.apache.commons.math3.analysis.function.Sqrt;
import org.apache.commons.math3.linear.AbstractRealMatrix;
import org.apache.commons.math3.linear.ArrayRealVector;
import org.apache.commons.math3.linear.NonSquareOperatorException;
import org.apache.commons.math3.linear.RealLinearOperator;
import org.apache.commons.math3.linear.RealVector;
import org.apache.commons.math3.util.MathArrays;

/**
 * A square operator backed by a single vector of values, one per dimension.
 */
public class LdapName extends RealLinearOperator {
    /** Values. */
    private final ArrayRealVector diag;

    /**
     * Creates a new instance with the given values.
     *
     * @param data Values.
     * @param deep Passed on to the backing vector.
     */
    public LdapName(double[] data, boolean deep) {
        diag = new ArrayRealVector(data, deep);
    }

    /**
     * Builds an instance from the per-dimension values of the given square operator.
     *
     * @param operator the operator to read from.
     * @return the new instance.
     * @throws NonSquareOperatorException if the operator is not square.
     */
    public static LdapName create(RealLinearOperator operator){
        // The operator must be square; both sizes are compared before any data is read.
        final int m = operator.getColumnDimension();
        final int n = operator.getRowDimension();

        if(m != n)
            throw new NonSquareOperatorException(operator.getRowDimension(), operator.getColumnDimension());

        final double[] diagonal = new double[m];
        // AbstractRealMatrix exposes entries directly, so the diagonal is read as getEntry(i, i)
        // without applying the operator.
        if(operator instanceof AbstractRealMatrix){
            AbstractRealMatrix matrix = (AbstractRealMatrix) operator;
            for(int i=0;i<n;i++)
                diagonal[i]=matrix.getEntry(i,i);
        }else{
            // Apply the operator to each unit vector and keep the matching component.
            ArrayRealVector unit = new ArrayRealVector(n);
            // Applying the operator to unit vector i gives column i, whose i-th entry is the
            // diagonal value; this costs n applications, e.g. 3 for a 3x3 operator.
            for(int i=0;i<n;i++){
                // Clearing first leaves a single 1.0 in the vector; otherwise ones from earlier
                // passes would remain.
                unit.set(0.0);
                unit.setEntry(i, 1.0);
                diagonal[i] = operator.operate(unit).getEntry(i);
            }
        }
        return new LdapName(diagonal, false);
    }

    /** {@inheritDoc} */
    @Override
    public int getColumnDimension() {
        // Both dimensions are the backing vector's length, so this operator is always square.
        return diag.getDimension();
    }

    /** {@inheritDoc} */
    @Override
    public int getRowDimension() {
        return diag.getDimension();
    }

    /** {@inheritDoc} */
    @Override
    public RealVector operate(RealVector x) {
        return new ArrayRealVector(MathArrays.ebeDivide(x.toArray(),diag.toArray()), false);
    }

    public RealLinearOperator sqrt() {
        final RealVector sqrtDiag = diag.map(new Sqrt());
        return new ArrowHolder(this, sqrtDiag);
    }
}
