package ac.buzz.hello;

import org.apache.commons.math3.linear.ArrayRealVector;
import org.apache.commons.math3.linear.RealLinearOperator;
import org.apache.commons.math3.linear.RealVector;
import org.apache.commons.math3.util.MathArrays;

class ArrowHolder extends RealLinearOperator {
    final LdapName preconditioner;
    final RealVector sqrtDiag;

    ArrowHolder(LdapName preconditioner, RealVector sqrtDiag) {
        this.preconditioner = preconditioner;
        this.sqrtDiag = sqrtDiag;
    }

    @Override
    public RealVector operate(RealVector x) {
        // The result depends only on the two toArray() values; preconditioner is not consulted. Each
        // call builds a new ArrayRealVector.
        return new ArrayRealVector(MathArrays.ebeDivide(x.toArray(), sqrtDiag.toArray()), false);
    }

    @Override
    public int getRowDimension() {
        return sqrtDiag.getDimension();
    }

    @Override
    public int getColumnDimension() {
        return sqrtDiag.getDimension();
    }
}
