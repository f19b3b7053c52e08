/*
 * Minimises a least-squares problem with the Levenberg-Marquardt method, keeping its five tuning
 * values in an immutable object. Each outer pass of optimize evaluates the problem, factorises the
 * negated Jacobian with qrDecomposition and applies the transposed Q to the residuals with qTy.
 * Its inner loop asks determineLMParameter, which calls determineLMDirection, for a step inside
 * the trust radius delta, and accepts or rejects that step by comparing the actual cost reduction
 * with the predicted one. The helpers share scratch arrays and rewrite the ExemptType's
 * weightedJacobian, so they must run in this order within a pass.
 */
package ac.buzz.hello;

import org.apache.commons.math3.exception.ConvergenceException;
import org.apache.commons.math3.exception.util.LocalizedFormats;
import org.apache.commons.math3.linear.ArrayRealVector;
import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.optim.ConvergenceChecker;
import org.apache.commons.math3.util.FastMath;
import org.apache.commons.math3.util.Incrementor;
import org.apache.commons.math3.util.Precision;

public class CheckContext implements ServerVersionCheatType
{

    /**
     * These tuning values are fixed at construction. The no-argument constructor uses 100 as the
     * step bound factor, 1e-10 for the three tolerances and Precision.SAFE_MIN as the QR ranking
     * threshold.
     */
    private final double initialStepBoundFactor;
    private final double costRelativeTolerance;
    private final double parRelativeTolerance;
    private final double orthoTolerance;
    private final double qrRankingThreshold;
    /**
     * Twice machine epsilon. optimize throws ConvergenceException, naming the tolerance concerned,
     * once a reduction, the radius or the orthogonality measure falls to this level.
     */
    private static final double TWO_EPS;

    public CheckContext() {
        this(100.0, 1.0E-10, 1.0E-10, 1.0E-10, Precision.SAFE_MIN);
    }

    public CheckContext(final double initialStepBoundFactor, final double costRelativeTolerance, final double parRelativeTolerance, final double orthoTolerance, final double threshold) {
        this.initialStepBoundFactor = initialStepBoundFactor;
        this.costRelativeTolerance = costRelativeTolerance;
        this.parRelativeTolerance = parRelativeTolerance;
        this.orthoTolerance = orthoTolerance;
        this.qrRankingThreshold = threshold;
    }

    /**
     * Each with* method builds a new instance with one value replaced and leaves this instance
     * unchanged.
     */
    public CheckContext withInitialStepBoundFactor(final double initialStepBoundFactor) {
        return new CheckContext(initialStepBoundFactor, this.costRelativeTolerance, this.parRelativeTolerance, this.orthoTolerance, this.qrRankingThreshold);
    }

    public CheckContext withCostRelativeTolerance(final double costRelativeTolerance) {
        return new CheckContext(this.initialStepBoundFactor, costRelativeTolerance, this.parRelativeTolerance, this.orthoTolerance, this.qrRankingThreshold);
    }

    public CheckContext withParameterRelativeTolerance(final double parRelativeTolerance) {
        return new CheckContext(this.initialStepBoundFactor, this.costRelativeTolerance, parRelativeTolerance, this.orthoTolerance, this.qrRankingThreshold);
    }

    public CheckContext withOrthoTolerance(final double orthoTolerance) {
        return new CheckContext(this.initialStepBoundFactor, this.costRelativeTolerance, this.parRelativeTolerance, orthoTolerance, this.qrRankingThreshold);
    }

    public CheckContext withRankingThreshold(final double threshold) {
        return new CheckContext(this.initialStepBoundFactor, this.costRelativeTolerance, this.parRelativeTolerance, this.orthoTolerance, threshold);
    }

    public double getInitialStepBoundFactor() {
        return this.initialStepBoundFactor;
    }

    public double getCostRelativeTolerance() {
        return this.costRelativeTolerance;
    }

    public double getParameterRelativeTolerance() {
        return this.parRelativeTolerance;
    }

    public double getOrthoTolerance() {
        return this.orthoTolerance;
    }

    public double getRankingThreshold() {
        return this.qrRankingThreshold;
    }

    /**
     * Returns a DetectionType holding the final evaluation together with the evaluation and
     * iteration counts, or throws ConvergenceException. Both counters come from the problem, and
     * incrementCount throws once a counter passes its maximum.
     */
    public CheckFlag optimize(final CheckListener problem) {
        final int nR = problem.getObservationSize();
        final int nC = problem.getParameterSize();
        final Incrementor iterationCounter = problem.getIterationCounter();
        final Incrementor evaluationCounter = problem.getEvaluationCounter();
        final ConvergenceChecker<CheckExecutor> convergenceChecker = problem.getConvergenceChecker();
        // At most min(rows, columns) columns can be solved; for example, 10 observations and 3
        // parameters give solvedCols = 3.
        final int solvedCols = FastMath.min(nR, nC);
        final double[] lmDir = new double[nC];
        double lmPar = 0.0;
        double delta = 0.0;
        double xNorm = 0.0;
        final double[] diag = new double[nC];
        final double[] oldX = new double[nC];
        double[] oldRes = new double[nR];
        final double[] qtf = new double[nR];
        final double[] work1 = new double[nC];
        final double[] work2 = new double[nC];
        final double[] work3 = new double[nC];
        // Counting this first evaluation keeps the evaluation count equal to the number of calls
        // to problem.evaluate.
        evaluationCounter.incrementCount();
        CheckExecutor current = problem.evaluate(problem.getStart());
        double[] currentResiduals = current.getResiduals().toArray();
        double currentCost = current.getCost();
        double[] currentPoint = current.getPoint().toArray();
        boolean firstIteration = true;
        while (true) {
            iterationCounter.incrementCount();
            final CheckExecutor previous = current;
            // The QR is rebuilt from the current Jacobian on every outer pass. Rejected inner
            // steps reuse it, because current is restored to previous.
            final ExemptType qrDecomposition = this.qrDecomposition(current.getJacobian(), solvedCols);
            final double[][] weightedJacobian = qrDecomposition.weightedJacobian;
            final int[] permutation = qrDecomposition.permutation;
            final double[] diagR = qrDecomposition.diagR;
            final double[] jacNorm = qrDecomposition.jacNorm;
            double[] weightedResidual = currentResiduals;
            for (int i = 0; i < nR; ++i) {
                qtf[i] = weightedResidual[i];
            }
            // After qTy, qtf holds the transposed Q times the residuals, which the orthogonality
            // test and determineLMParameter both read.
            this.qTy(qtf, qrDecomposition);
            // qrDecomposition left Householder vector entries on the diagonal, so this writes the
            // diagonal of R back there for the code that reads R from weightedJacobian.
            for (int k = 0; k < solvedCols; ++k) {
                final int pk = permutation[k];
                weightedJacobian[k][pk] = diagR[pk];
            }
            if (firstIteration) {
                // initial scaling and step bound
                xNorm = 0.0;
                for (int k = 0; k < nC; ++k) {
                    double dk = jacNorm[k];
                    // A zero column norm is replaced by 1 so that the scaling never removes a
                    // parameter.
                    if (dk == 0.0) {
                        dk = 1.0;
                    }
                    final double xk = dk * currentPoint[k];
                    xNorm += xk * xk;
                    diag[k] = dk;
                }
                xNorm = FastMath.sqrt(xNorm);
                // For example, the point (3, 4) with unit scaling gives xNorm = 5 and delta = 500
                // under the default factor of 100; at the origin, delta is just the factor.
                delta = ((xNorm == 0.0) ? this.initialStepBoundFactor : (this.initialStepBoundFactor * xNorm));
            }
            double maxCosine = 0.0;
            // maxCosine is the largest cosine between the residuals and a Jacobian column. A zero
            // cost skips the loop and leaves it at 0, which returns below whenever orthoTolerance
            // is not negative.
            if (currentCost != 0.0) {
                for (int j = 0; j < solvedCols; ++j) {
                    final int pj = permutation[j];
                    final double s = jacNorm[pj];
                    if (s != 0.0) {
                        double sum = 0.0;
                        for (int i = 0; i <= j; ++i) {
                            sum += weightedJacobian[i][pj] * qtf[i];
                        }
                        maxCosine = FastMath.max(maxCosine, FastMath.abs(sum) / (s * currentCost));
                    }
                }
            }
            if (maxCosine <= this.orthoTolerance) {
                return new DetectionType(current, evaluationCounter.getCount(), iterationCounter.getCount());
            }
            // The scaling only grows across passes, each entry keeping the largest column norm
            // seen so far.
            for (int j = 0; j < nC; ++j) {
                diag[j] = FastMath.max(diag[j], jacNorm[j]);
            }
            double ratio = 0.0;
            // Retries with a shrinking delta until a step reaches a ratio of at least 1e-4 or one
            // of the termination tests fires.
            while (ratio < 1.0E-4) {
                for (int j = 0; j < solvedCols; ++j) {
                    final int pj = permutation[j];
                    oldX[pj] = currentPoint[pj];
                }
                final double previousCost = currentCost;
                // Swapping the residual buffers keeps the pre-step residuals in oldRes, so a
                // rejected step can swap them back.
                double[] tmpVec = weightedResidual;
                weightedResidual = oldRes;
                oldRes = tmpVec;
                lmPar = this.determineLMParameter(qtf, delta, diag, qrDecomposition, solvedCols, work1, work2, work3, lmDir, lmPar);
                double lmNorm = 0.0;
                for (int j = 0; j < solvedCols; ++j) {
                    final int pj = permutation[j];
                    // currentPoint becomes oldX plus the negated direction. lmNorm is the scaled
                    // length of that step and is compared with delta further down.
                    lmDir[pj] = -lmDir[pj];
                    currentPoint[pj] = oldX[pj] + lmDir[pj];
                    final double s = diag[pj] * lmDir[pj];
                    lmNorm += s * s;
                }
                lmNorm = FastMath.sqrt(lmNorm);
                // On the first pass, delta shrinks to the length of the first step, so the initial
                // bound is never larger than a step that was actually taken.
                if (firstIteration) {
                    delta = FastMath.min(delta, lmNorm);
                }
                evaluationCounter.incrementCount();
                current = problem.evaluate(new ArrayRealVector(currentPoint));
                currentResiduals = current.getResiduals().toArray();
                currentCost = current.getCost();
                currentPoint = current.getPoint().toArray();
                double actRed = -1.0;
                // actRed stays at -1, which marks a failed step, when the new cost is at least ten
                // times the old one. Otherwise, costs of 2 then 1 give r = 0.5 and actRed = 0.75.
                if (0.1 * currentCost < previousCost) {
                    final double r = currentCost / previousCost;
                    actRed = 1.0 - r * r;
                }
                // work1 becomes R times the step. Its squared norm and lmPar give the predicted
                // reduction preRed and the directional derivative dirDer, both divided by the
                // previous cost squared.
                for (int j = 0; j < solvedCols; ++j) {
                    final int pj = permutation[j];
                    final double dirJ = lmDir[pj];
                    work1[j] = 0.0;
                    for (int i = 0; i <= j; ++i) {
                        work1[i] += weightedJacobian[i][pj] * dirJ;
                    }
                }
                double coeff1 = 0.0;
                for (int j = 0; j < solvedCols; ++j) {
                    coeff1 += work1[j] * work1[j];
                }
                final double pc2 = previousCost * previousCost;
                coeff1 = coeff1 / pc2;
                final double coeff2 = lmPar * lmNorm * lmNorm / pc2;
                final double preRed = coeff1 + 2.0 * coeff2;
                final double dirDer = -(coeff1 + coeff2);
                // ratio compares the actual reduction with the predicted one; a prediction of zero
                // counts as ratio 0, which is a rejected step.
                ratio = ((preRed == 0.0) ? 0.0 : (actRed / preRed));
                // Poor agreement shrinks delta by tmp, which is clamped to at least 0.1, and
                // divides lmPar by tmp; for example, tmp = 0.5 halves delta and doubles lmPar.
                // Good agreement (0.75 or more), or an lmPar of 0, sets delta to twice the step
                // length and halves lmPar.
                if (ratio <= 0.25) {
                    double tmp = ((actRed < 0.0) ? (0.5 * dirDer / (dirDer + 0.5 * actRed)) : 0.5);
                    if (0.1 * currentCost >= previousCost || tmp < 0.1) {
                        tmp = 0.1;
                    }
                    delta = tmp * FastMath.min(delta, 10.0 * lmNorm);
                    lmPar /= tmp;
                }
                else if (lmPar == 0.0 || ratio >= 0.75) {
                    delta = 2.0 * lmNorm;
                    lmPar *= 0.5;
                }
                if (ratio >= 1.0E-4) {
                    // successful iteration
                    firstIteration = false;
                    // xNorm is refreshed only after an accepted step, using the current scaling.
                    xNorm = 0.0;
                    for (int k = 0; k < nC; ++k) {
                        final double xK = diag[k] * currentPoint[k];
                        xNorm += xK * xK;
                    }
                    xNorm = FastMath.sqrt(xNorm);
                    // The convergence checker is optional; when it is null, only the tolerance
                    // tests below can end the run.
                    if (convergenceChecker != null && convergenceChecker.converged(iterationCounter.getCount(), previous, current)) {
                        return new DetectionType(current, evaluationCounter.getCount(), iterationCounter.getCount());
                    }
                }
                else {
                    // failed iteration, go back to the previous values
                    currentCost = previousCost;
                    for (int j = 0; j < solvedCols; ++j) {
                        final int pj = permutation[j];
                        currentPoint[pj] = oldX[pj];
                    }
                    // This second swap restores the pre-step residual buffer and undoes the swap
                    // made before the step.
                    tmpVec = weightedResidual;
                    weightedResidual = oldRes;
                    oldRes = tmpVec;
                    current = previous;
                }
                // Normal termination: both reductions are within costRelativeTolerance, or the
                // trust radius is small relative to the scaled point.
                if ((FastMath.abs(actRed) <= this.costRelativeTolerance && preRed <= this.costRelativeTolerance && ratio <= 2.0) || delta <= this.parRelativeTolerance * xNorm) {
                    return new DetectionType(current, evaluationCounter.getCount(), iterationCounter.getCount());
                }
                // This test and the next two throw when the quantity has reached TWO_EPS, naming
                // the tolerance that was set too small for double precision to meet.
                if (FastMath.abs(actRed) <= CheckContext.TWO_EPS && preRed <= CheckContext.TWO_EPS && ratio <= 2.0) {
                    throw new ConvergenceException(LocalizedFormats.TOO_SMALL_COST_RELATIVE_TOLERANCE, this.costRelativeTolerance);
                }
                if (delta <= CheckContext.TWO_EPS * xNorm) {
                    throw new ConvergenceException(LocalizedFormats.TOO_SMALL_PARAMETERS_RELATIVE_TOLERANCE, this.parRelativeTolerance);
                }
                if (maxCosine <= CheckContext.TWO_EPS) {
                    throw new ConvergenceException(LocalizedFormats.TOO_SMALL_ORTHOGONALITY_TOLERANCE, this.orthoTolerance);
                }
            }
        }
    }

    // Determines the Levenberg-Marquardt parameter for the current step bound, leaving the step in lmDir
    private double determineLMParameter(final double[] qy, final double delta, final double[] diag, final ExemptType qrDecomposition, final int solvedCols, final double[] work1, final double[] work2, final double[] work3, final double[] lmDir, final double lmPar) {
        final double[][] weightedJacobian = qrDecomposition.weightedJacobian;
        final int[] permutation = qrDecomposition.permutation;
        final int rank = qrDecomposition.rank;
        final double[] diagR = qrDecomposition.diagR;
        final int nC = weightedJacobian[0].length;
        // Starts from the Gauss-Newton step: it copies qy into the first rank entries, zeroes the
        // rest, then back-substitutes through R.
        for (int j = 0; j < rank; ++j) {
            lmDir[permutation[j]] = qy[j];
        }
        for (int j = rank; j < nC; ++j) {
            lmDir[permutation[j]] = 0.0;
        }
        for (int k = rank - 1; k >= 0; --k) {
            final int pk = permutation[k];
            final double ypk = lmDir[pk] / diagR[pk];
            for (int i = 0; i < k; ++i) {
                lmDir[permutation[i]] -= ypk * weightedJacobian[i][pk];
            }
            lmDir[pk] = ypk;
        }
        double dxNorm = 0.0;
        for (int j = 0; j < solvedCols; ++j) {
            final int pj = permutation[j];
            final double s = diag[pj] * lmDir[pj];
            work1[pj] = s;
            dxNorm += s * s;
        }
        dxNorm = FastMath.sqrt(dxNorm);
        double fp = dxNorm - delta;
        // If that step already fits within 1.1 times delta, 0 is returned and the Gauss-Newton
        // step stays in lmDir.
        if (fp <= 0.1 * delta) {
            return 0.0;
        }
        double parl = 0.0;
        // A lower bound parl exists only when the rank equals solvedCols; otherwise it stays 0.
        if (rank == solvedCols) {
            for (int j = 0; j < solvedCols; ++j) {
                final int pj = permutation[j];
                work1[pj] *= diag[pj] / dxNorm;
            }
            double sum2 = 0.0;
            for (int j = 0; j < solvedCols; ++j) {
                final int pj = permutation[j];
                double sum = 0.0;
                for (int i = 0; i < j; ++i) {
                    sum += weightedJacobian[i][pj] * work1[permutation[i]];
                }
                final double s = (work1[pj] - sum) / diagR[pj];
                work1[pj] = s;
                sum2 += s * s;
            }
            parl = fp / (delta * sum2);
        }
        double sum2 = 0.0;
        for (int j = 0; j < solvedCols; ++j) {
            final int pj = permutation[j];
            double sum = 0.0;
            for (int i = 0; i <= j; ++i) {
                sum += weightedJacobian[i][pj] * qy[i];
            }
            final double s = sum / diag[pj];
            sum2 += s * s;
        }
        final double gNorm = FastMath.sqrt(sum2);
        // paru is an upper bound taken from the scaled gradient norm. A zero gradient falls back
        // to SAFE_MIN divided by min(delta, 0.1), so the bound stays positive.
        double paru = gNorm / delta;
        if (paru == 0.0) {
            paru = Precision.SAFE_MIN / FastMath.min(delta, 0.1);
        }
        // Clamps the previous lmPar into the range from parl to paru; for example, lmPar = 5, parl
        // = 1 and paru = 3 give 3.
        double newLmPar = FastMath.min(paru, FastMath.max(lmPar, parl));
        if (newLmPar == 0.0) {
            newLmPar = gNorm / dxNorm;
        }
        // Runs at most 11 refinements and stops as soon as the scaled step length is within 10% of
        // delta.
        for (int countdown = 10; countdown >= 0; --countdown) {
            if (newLmPar == 0.0) {
                newLmPar = FastMath.max(Precision.SAFE_MIN, 0.001 * paru);
            }
            final double sPar = FastMath.sqrt(newLmPar);
            for (int j = 0; j < solvedCols; ++j) {
                final int pj = permutation[j];
                work1[pj] = sPar * diag[pj];
            }
            // This call overwrites work2 with the rotated diagonal and work3 with scratch values;
            // the lines below then refill work3 with the scaled step.
            this.determineLMDirection(qy, work1, work2, qrDecomposition, solvedCols, work3, lmDir);
            dxNorm = 0.0;
            for (int j = 0; j < solvedCols; ++j) {
                final int pj = permutation[j];
                final double s = diag[pj] * lmDir[pj];
                work3[pj] = s;
                dxNorm += s * s;
            }
            dxNorm = FastMath.sqrt(dxNorm);
            final double previousFP = fp;
            fp = dxNorm - delta;
            // Also stops when there is no lower bound and the step lies inside delta without
            // getting longer.
            if (FastMath.abs(fp) <= 0.1 * delta || (parl == 0.0 && fp <= previousFP && previousFP < 0.0)) {
                return newLmPar;
            }
            for (int j = 0; j < solvedCols; ++j) {
                final int pj = permutation[j];
                work1[pj] = work3[pj] * diag[pj] / dxNorm;
            }
            for (int j = 0; j < solvedCols; ++j) {
                final int pj = permutation[j];
                work1[pj] /= work2[j];
                final double tmp = work1[pj];
                for (int i = j + 1; i < solvedCols; ++i) {
                    work1[permutation[i]] -= weightedJacobian[i][pj] * tmp;
                }
            }
            sum2 = 0.0;
            for (int j = 0; j < solvedCols; ++j) {
                final double s = work1[permutation[j]];
                sum2 += s * s;
            }
            // Newton correction on fp. The bounds are tightened according to the sign of fp, and
            // the new value is then kept at or above parl.
            final double correction = fp / (delta * sum2);
            if (fp > 0.0) {
                parl = FastMath.max(parl, newLmPar);
            }
            else if (fp < 0.0) {
                paru = FastMath.min(paru, newLmPar);
            }
            newLmPar = FastMath.max(parl, newLmPar + correction);
        }
        // When the countdown runs out, the last value is returned even if the length test never
        // passed.
        return newLmPar;
    }

    // Solves the least squares problem with the added diagonal term using Givens rotations
    private void determineLMDirection(final double[] qy, final double[] diag, final double[] lmDiag, final ExemptType qrDecomposition, final int solvedCols, final double[] work, final double[] lmDir) {
        final double[][] weightedJacobian = qrDecomposition.weightedJacobian;
        final int[] permutation = qrDecomposition.permutation;
        final double[] diagR = qrDecomposition.diagR;
        // Copies the upper part of R into the strict lower triangle, and saves the diagonal of R
        // in lmDir and qy in work, so that the rotations below can overwrite them.
        for (int i = 0; i < solvedCols; ++i) {
            final int pi = permutation[i];
            for (int j = i + 1; j < solvedCols; ++j) {
                weightedJacobian[j][pi] = weightedJacobian[i][permutation[j]];
            }
            lmDir[i] = diagR[pi];
            work[i] = qy[i];
        }
        for (int i = 0; i < solvedCols; ++i) {
            final double dpi = diag[permutation[i]];
            if (dpi != 0.0) {
                // Clears the rest of lmDiag before row i's diagonal entry is eliminated; when dpi
                // is 0 the row needs no rotation, and the fill is skipped.
                java.util.Arrays.fill(lmDiag, i + 1, lmDiag.length, 0.0);
            }
            lmDiag[i] = dpi;
            double qtbpj = 0.0;
            for (int k = i; k < solvedCols; ++k) {
                final int pk = permutation[k];
                if (lmDiag[k] != 0.0) {
                    final double rkk = weightedJacobian[k][pk];
                    double sin;
                    double cos;
                    // sin and cos are chosen from whichever ratio is smaller, so the square-root
                    // argument stays between 1 and 2.
                    if (FastMath.abs(rkk) < FastMath.abs(lmDiag[k])) {
                        final double cotan = rkk / lmDiag[k];
                        sin = 1.0 / FastMath.sqrt(1.0 + cotan * cotan);
                        cos = sin * cotan;
                    }
                    else {
                        final double tan = lmDiag[k] / rkk;
                        cos = 1.0 / FastMath.sqrt(1.0 + tan * tan);
                        sin = cos * tan;
                    }
                    weightedJacobian[k][pk] = cos * rkk + sin * lmDiag[k];
                    final double temp = cos * work[k] + sin * qtbpj;
                    qtbpj = -sin * work[k] + cos * qtbpj;
                    work[k] = temp;
                    for (int l = k + 1; l < solvedCols; ++l) {
                        final double temp2 = cos * weightedJacobian[l][pk] + sin * lmDiag[l];
                        lmDiag[l] = -sin * weightedJacobian[l][pk] + cos * lmDiag[l];
                        weightedJacobian[l][pk] = temp2;
                    }
                }
            }
            // lmDiag keeps the rotated diagonal, which determineLMParameter reads back as work2,
            // and the saved diagonal of R is restored into weightedJacobian.
            lmDiag[i] = weightedJacobian[i][permutation[i]];
            weightedJacobian[i][permutation[i]] = lmDir[i];
        }
        // nSing is the index of the first zero on the rotated diagonal; entries from there on are
        // zeroed, and back-substitution uses only the leading nSing rows.
        int nSing = solvedCols;
        for (int j = 0; j < solvedCols; ++j) {
            if (lmDiag[j] == 0.0 && nSing == solvedCols) {
                nSing = j;
            }
            if (nSing < solvedCols) {
                work[j] = 0.0;
            }
        }
        if (nSing > 0) {
            for (int i2 = nSing - 1; i2 >= 0; --i2) {
                final int pi3 = permutation[i2];
                double sum = 0.0;
                for (int k2 = i2 + 1; k2 < nSing; ++k2) {
                    sum += weightedJacobian[k2][pi3] * work[k2];
                }
                work[i2] = (work[i2] - sum) / lmDiag[i2];
            }
        }
        // Undoes the column permutation as the result is written into lmDir.
        for (int i2 = 0; i2 < lmDir.length; ++i2) {
            lmDir[permutation[i2]] = work[i2];
        }
    }

    // Householder QR decomposition with column pivoting of the negated Jacobian
    private ExemptType qrDecomposition(final RealMatrix jacobian, final int solvedCols) {
        // Factorises the negated Jacobian. jacNorm records each column's norm before any
        // reflection, for the scaling in optimize.
        final double[][] ak = jacobian.scalarMultiply(-1.0).getData();
        final int nR = ak.length;
        final int nC = ak[0].length;
        final int[] ipvt = new int[nC];
        final double[] diagR = new double[nC];
        final double[] jacNorm = new double[nC];
        final double[] beta = new double[nC];
        for (int i = 0; i < nC; ++i) {
            ipvt[i] = i;
            double sum2 = 0.0;
            for (int j = 0; j < nR; ++j) {
                final double aki = ak[j][i];
                sum2 += aki * aki;
            }
            jacNorm[i] = FastMath.sqrt(sum2);
        }
        // Each step pivots in the remaining column with the largest norm from row k down. A NaN or
        // infinite norm aborts with ConvergenceException.
        for (int k = 0; k < nC; ++k) {
            int nextColumn = -1;
            double ak2 = Double.NEGATIVE_INFINITY;
            for (int l = k; l < nC; ++l) {
                double norm2 = 0.0;
                for (int k2 = k; k2 < nR; ++k2) {
                    final double aki2 = ak[k2][ipvt[l]];
                    norm2 += aki2 * aki2;
                }
                if (Double.isInfinite(norm2) || Double.isNaN(norm2)) {
                    throw new ConvergenceException(LocalizedFormats.UNABLE_TO_PERFORM_QR_DECOMPOSITION_ON_JACOBIAN, nR, nC);
                }
                if (norm2 > ak2) {
                    ak2 = norm2;
                    nextColumn = l;
                }
            }
            // If the largest remaining norm is at or below qrRankingThreshold, the rank is taken
            // to be k and the factorisation stops early.
            if (ak2 <= this.qrRankingThreshold) {
                return new ExemptType(ak, ipvt, k, diagR, jacNorm, beta);
            }
            final int pk = ipvt[nextColumn];
            ipvt[nextColumn] = ipvt[k];
            ipvt[k] = pk;
            final double akk = ak[k][pk];
            // alpha takes the sign opposite to the pivot so that subtracting it does not cancel.
            // For example, a pivot of 3 with squared norm 25 gives alpha = -5, a stored entry of 8
            // and beta = 1/40.
            final double alpha = (akk > 0.0) ? (-FastMath.sqrt(ak2)) : FastMath.sqrt(ak2);
            beta[pk] = 1.0 / (ak2 - akk * alpha);
            diagR[pk] = alpha;
            ak[k][pk] -= alpha;
            // Applies the reflection to every later column, in place.
            for (int l2 = nC - 1 - k; l2 > 0; --l2) {
                double gamma = 0.0;
                for (int k3 = k; k3 < nR; ++k3) {
                    gamma += ak[k3][pk] * ak[k3][ipvt[k + l2]];
                }
                gamma *= beta[pk];
                for (int k4 = k; k4 < nR; ++k4) {
                    ak[k4][ipvt[k + l2]] -= gamma * ak[k4][pk];
                }
            }
        }
        return new ExemptType(ak, ipvt, solvedCols, diagR, jacNorm, beta);
    }

    // Multiplies y in place by the transposed Q of the decomposition
    private void qTy(final double[] y, final ExemptType qrDecomposition) {
        final double[][] weightedJacobian = qrDecomposition.weightedJacobian;
        final int[] permutation = qrDecomposition.permutation;
        final double[] beta = qrDecomposition.beta;
        final int nR = weightedJacobian.length;
        final int nC = weightedJacobian[0].length;
        // Applies each stored reflection in pivot order. Columns that were never reflected have
        // beta 0 and leave y unchanged, and y needs one entry per row.
        for (int k = 0; k < nC; ++k) {
            final int pk = permutation[k];
            double gamma = 0.0;
            for (int i = k; i < nR; ++i) {
                gamma += weightedJacobian[i][pk] * y[i];
            }
            gamma *= beta[pk];
            for (int i = k; i < nR; ++i) {
                y[i] -= gamma * weightedJacobian[i][pk];
            }
        }
    }

    static {
        TWO_EPS = 2.0 * Precision.EPSILON;
    }
}
