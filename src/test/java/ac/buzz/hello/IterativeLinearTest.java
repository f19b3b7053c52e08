/*
 * Solves one 3x3 symmetric system with a Jacobi iteration, written as an LDAPException subclass
 * around the operator from LdapName.create, and requires the answer that LUDecomposition gives. It
 * also requires that operator's square root to match JacobiPreconditioner's exactly, and create to
 * reject a non-square matrix.
 */
package ac.buzz.hello;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.apache.commons.math3.linear.Array2DRowRealMatrix;
import org.apache.commons.math3.linear.ArrayRealVector;
import org.apache.commons.math3.linear.JacobiPreconditioner;
import org.apache.commons.math3.linear.LUDecomposition;
import org.apache.commons.math3.linear.NonSquareOperatorException;
import org.apache.commons.math3.linear.RealLinearOperator;
import org.apache.commons.math3.linear.RealVector;
import org.junit.jupiter.api.Test;

// Iterative linear solvers and the Jacobi preconditioner, checked against Commons Math 3.6.1.
class IterativeLinearTest {
    /**
     * A is strictly diagonally dominant (4 > 1, 3 > 1 + 1, 2 > 1), and with B the exact solution
     * is (2/9, 1/9, 13/9).
     */
    private static final double[][] A = {{4, 1, 0}, {1, 3, 1}, {0, 1, 2}};
    private static final double[] B = {1, 2, 3};

    @Test
    void jacobiIterationSolvesASmallSymmetricSystem() {
        // x <- x - D^-1 (A x - b), with D the diagonal that LdapName takes from A.
        LDAPException jacobi = new LDAPException(200) {
            public RealVector solveInPlace(RealLinearOperator a, RealVector b, RealVector x) {
                checkParameters(a, b, x);
                LdapName d = LdapName.create(a);
                // There are 200 fixed sweeps and no stopping test. The Jacobi iteration matrix of
                // A has eigenvalues 0 and plus or minus 0.5, so the error shrinks by about 0.5^200
                // and ends far below 1e-12.
                for (int k = 0; k < 200; k++) {
                    x = x.subtract(d.operate(a.operate(x).subtract(b)));
                }
                return x;
            }
        };
        double[] x = jacobi.solve(new Array2DRowRealMatrix(A, true), new ArrayRealVector(B)).toArray();

        Array2DRowRealMatrix real = new Array2DRowRealMatrix(A);
        assertArrayEquals(new LUDecomposition(real).getSolver().solve(new ArrayRealVector(B)).toArray(), x, 1e-12);
        // The square root of the preconditioner divides by the square roots of the diagonal.
        RealVector v = new ArrayRealVector(new double[] {2, 3, 4});
        // The diagonal is (4, 3, 2), so both sides should give (2/2, 3/sqrt 3, 4/sqrt 2); a
        // tolerance of 0 asks for identical doubles.
        assertArrayEquals(JacobiPreconditioner.create(real).sqrt().operate(new ArrayRealVector(v.toArray())).toArray(),
                LdapName.create(new Array2DRowRealMatrix(A, true)).sqrt().operate(v).toArray(), 0);
    }

    @Test
    void preconditionerRejectsANonSquareOperator() {
        assertThrows(NonSquareOperatorException.class, () -> LdapName.create(new Array2DRowRealMatrix(new double[][] {{1, 2, 3}, {4, 5, 6}}, true)));
    }
}
