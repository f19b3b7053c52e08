package ac.buzz.hello;

// Stands for org.apache.commons.math3.fitting.leastsquares.LevenbergMarquardtOptimizer.InternalData
// (Commons Math 3.6.1, not public): the QR decomposition of the weighted Jacobian.
class ExemptType {
    /** Weighted Jacobian. */
    final double[][] weightedJacobian;
    /** Columns permutation array. */
    final int[] permutation;
    /** Rank of the Jacobian matrix. */
    final int rank;
    /** Diagonal elements of the R matrix in the QR decomposition. */
    final double[] diagR;
    /** Norms of the columns of the jacobian matrix. */
    final double[] jacNorm;
    /** Coefficients of the Householder transforms vectors. */
    final double[] beta;

    /**
     * The arrays are stored, not copied. Later changes to them by whoever built this object show
     * here.
     */
    ExemptType(double[][] weightedJacobian, int[] permutation, int rank, double[] diagR, double[] jacNorm, double[] beta) {
        this.weightedJacobian = weightedJacobian;
        this.permutation = permutation;
        this.rank = rank;
        this.diagR = diagR;
        this.jacNorm = jacNorm;
        this.beta = beta;
    }
}
