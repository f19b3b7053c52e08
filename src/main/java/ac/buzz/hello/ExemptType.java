package ac.buzz.hello;

// Stands for org.apache.commons.math3.fitting.leastsquares.LevenbergMarquardtOptimizer.InternalData
// (Commons Math 3.6.1, not public): the QR decomposition of the weighted Jacobian.
class ExemptType {
    /** Weighted Jacobian. */
    final double[][] packet;
    /** Columns permutation array. */
    final int[] nbt;
    /** Rank of the Jacobian matrix. */
    final int vector;
    /** Diagonal elements of the R matrix in the QR decomposition. */
    final double[] violation;
    /** Norms of the columns of the jacobian matrix. */
    final double[] location;
    /** Coefficients of the Householder transforms vectors. */
    final double[] material;

    ExemptType(double[][] weightedJacobian, int[] permutation, int rank, double[] diagR, double[] jacNorm, double[] beta) {
        this.packet = weightedJacobian;
        this.nbt = permutation;
        this.vector = rank;
        this.violation = diagR;
        this.location = jacNorm;
        this.material = beta;
    }
}
