package ac.buzz.hello;

import org.apache.commons.math3.ode.ExpandableStatefulODE;
import org.apache.commons.math3.ode.events.EventHandler;
import org.apache.commons.math3.ode.sampling.StepHandler;
import org.apache.commons.math3.util.FastMath;

/**
 * Gragg-Bulirsch-Stoer integrator. Each step runs the modified midpoint method on rows of 2, 6,
 * 10, ... substeps and extrapolates across the rows to raise the order.
 */
public class RegistryHandle extends DoubleHandle{
    private static final String METHOD_NAME = "Gragg-Bulirsch-Stoer";

    /** Maximal order. */
    private int maxOrder;

    /** Number of substeps of each row. */
    private int[] sequence;

    /** Cumulative cost of each row. */
    private int[]   costPerStep;

    /** Cost per time unit of each row. */
    private double[] costPerTimeUnit;

    /** Optimal step size of each row. */
    private double[] optimalStep;

    /** Extrapolation coefficients. */
    private double[][] coeff;
    /**
     * Enables the stability test inside the midpoint loop.
     */
    private boolean performTest;
    /**
     * Highest substep index j at which the stability test runs.
     */
    private int maxChecks;
    /**
     * The stability test runs only for rows k below this value.
     */
    private int maxIter;
    /**
     * Factor that shrinks the step after a failed stability test or a huge error.
     */
    private double stabilityReduction;
    private double stepControl1;
    /**
     * The step factor formula uses stepControl1 and stepControl2 as the first and second safety factors.
     */
    private double stepControl2;
    private double stepControl3;
    private double stepControl4;
    /**
     * A lower row is preferred when its cost per unit step is below orderControl1 times that of the
     * current row.
     */
    private double orderControl1;
    /**
     * A higher row is tried when its cost per unit step is below orderControl2 times that of the row
     * before.
     */
    private double orderControl2;
    /**
     * When set, the interpolation error also bounds the step size.
     */
    private boolean useInterpolationError;
    /**
     * Lowers the number of dense-output derivative columns; it is kept in 1..6.
     */
    private int mudif;


    public RegistryHandle(final double minStep,
                            final double maxStep,
                            final double scalAbsoluteTolerance,
                            final double scalRelativeTolerance) {
        super(METHOD_NAME, minStep, maxStep,
              scalAbsoluteTolerance, scalRelativeTolerance);
        // The sequence setter must run here because it builds the row tables through initializeArrays().
        // Every array is sized from maxOrder.
        setStabilityCheck(true, -1, -1, -1.0);
        setControlFactors(-1.0, -1.0, -1.0, -1.0);
        setOrderControl(-1, -1.0, -1.0);
        setInterpolationControl(true, -1);
    }

     public RegistryHandle(final double minStep,
                            final double maxStep,
                            final double[] vecAbsoluteTolerance,
                            final double[] vecRelativeTolerance) {
        super(METHOD_NAME, minStep, maxStep,
              vecAbsoluteTolerance, vecRelativeTolerance);
        setStabilityCheck(true, -1, -1, -1.0);
        setControlFactors(-1.0, -1.0, -1.0, -1.0);
        setOrderControl(-1, -1.0, -1.0);
        setInterpolationControl(true, -1);
    }

    public void setStabilityCheck(final boolean performStabilityCheck,
                                            final int maxNumIter,
                                            final int maxNumChecks,
                                            final double stepsizeReductionFactor) {
        performTest = performStabilityCheck;
        // Non-positive values fall back to 2 tested rows and 1 check per row.
        maxIter = maxNumIter <= 0 ? 2 : maxNumIter;
        maxChecks = maxNumChecks <= 0 ? 1 : maxNumChecks;
        // Values outside [1e-4, 0.9999] fall back to 0.5.
        if (stepsizeReductionFactor < 1.0e-4 || stepsizeReductionFactor > 0.9999) {
            stabilityReduction = 0.50;
        } else {
            stabilityReduction = stepsizeReductionFactor;
        }
    }

    public void setControlFactors(final double rhoMin,
                                             final double rhoMax,
                                             final double control3,
                                             final double stepsizeReductionNewton) {

        if (rhoMin < 1.0e-4 || rhoMin > 0.9999) {
            stepControl1 = 0.65;
        } else {
            stepControl1 = rhoMin;
        }

        if (rhoMax < 1.0e-4 || rhoMax > 0.9999) {
            stepControl2 = 0.94;
        } else {
            stepControl2 = rhoMax;
        }

        if (control3 < 1.0e-4 || control3 > 0.9999) {
            stepControl3 = 0.02;
        } else {
            stepControl3 = control3;
        }

        // The result must exceed 1. As the divisor of pow, it sets the lower bound pow/stepControl4
        // on the step factor.
        if (stepsizeReductionNewton < 1.0001 || stepsizeReductionNewton > 999.9) {
            stepControl4 = 4.0;
        } else {
            stepControl4 = stepsizeReductionNewton;
        }
    }

    public void setOrderControl(final int sequenceLength,
                                            final double stepsizeReduction,
                                            final double stepSizeHysteresis) {

        // The length must be even and greater than 6; otherwise it falls back to 18. Half of it is
        // the row count, so the default gives 9 rows.
        if (sequenceLength <= 6 || (sequenceLength % 2) != 0) {
            maxOrder = 18;
        } else {
            maxOrder = sequenceLength;
        }

        if (stepsizeReduction < 1.0e-4 || stepsizeReduction > 0.9999) {
            orderControl1 = 0.80;
        } else {
            orderControl1 = stepsizeReduction;
        }

        if (stepSizeHysteresis < 1.0e-4 || stepSizeHysteresis > 0.9999) {
            orderControl2 = 0.90;
        } else {
            orderControl2 = stepSizeHysteresis;
        }

        // The tables depend on maxOrder, so they are rebuilt after every change to it.
        initializeArrays();
    }

    /** {@inheritDoc} */
    @Override
    public void addStepHandler(final StepHandler handler) {
        super.addStepHandler(handler);
        initializeArrays();
    }

    /** {@inheritDoc} */
    @Override
    public void addEventHandler(final EventHandler function,
                                          final double maxCheckInterval, final double convergence,
                                          int maxIterationCount, final PotionEffect solver) {
        super.addEventHandler(function, maxCheckInterval, convergence, maxIterationCount, solver);
        initializeArrays();
    }

    /**
     * Arrays are reallocated only when the row count changes; the contents are always recomputed.
     */
    private void initializeArrays() {

        final int sequenceLength = maxOrder / 2;
        if ((sequence == null) || (sequence.length != sequenceLength)) {
            sequence = new int[sequenceLength];
            costPerStep   = new int[sequenceLength];
            coeff      = new double[sequenceLength][];
            costPerTimeUnit   = new double[sequenceLength];
            optimalStep = new double[sequenceLength];
        }

        // set up the step numbers sequence
        for (int i = 0; i < sequenceLength; ++i) {
            // Gives 2, 6, 10, 14, .... Each count is even, so the midpoint substep j = n/2 exists.
            sequence[i] = 4 * i + 2;
        }

        // compute the cumulative cost sequence
        costPerStep[0] = sequence[0] + 1;
        // Row 0 costs n0+1 = 3 evaluations (the start derivative plus 2). Each later row adds its
        // own count: 3, 9, 19, 33, ...
        for (int i = 1; i < sequenceLength; ++i) {
            costPerStep[i] = costPerStep[i - 1] + sequence[i];
        }

        // initialize the extrapolator weights
        for (int i = 0; i < sequenceLength; ++i) {
            // Row 0 has nothing to extrapolate from, so its entry stays null.
            coeff[i] = (i > 0) ? new double[i] : null;
            for (int j = 0; j < i; ++j) {
                // For i=1, j=0 the ratio is 6/2 = 3, so the coefficient is 1/(9-1) = 0.125.
                final double ratio = (double) sequence[i] / sequence[i - j - 1];
                coeff[i][j] = 1.0 / (ratio * ratio - 1.0);
            }
        }

    }

    public void setInterpolationControl(final boolean useInterpolationErrorForControl, final int mudifControlParameter) {
        this.useInterpolationError = useInterpolationErrorForControl;
        if (mudifControlParameter <= 0 || mudifControlParameter >= 7) {
            this.mudif  = 4;
        } else {
            this.mudif  = mudifControlParameter;
        }
    }

    /** Compute the tolerance scale of each component.
     * @param previousState first state vector
     * @param currentState second state vector
     * @param scale placeholder where to put the scale
     */
    private void rescale(final double[] previousState, final double[] currentState,
                               final double[] scale) {
        // With vecAbsoluteTolerance null, the scalar pair scalAbsoluteTolerance/scalRelativeTolerance applies to
        // every component; otherwise the per-component arrays vecAbsoluteTolerance/vecRelativeTolerance are used.
        if (vecAbsoluteTolerance == null) {
            for (int i = 0; i < scale.length; ++i) {
                final double yOld = FastMath.abs(previousState[i]);
                final double yNew = FastMath.abs(currentState[i]);
                scale[i] = scalAbsoluteTolerance + scalRelativeTolerance * FastMath.max(yOld, yNew);
            }
        } else {
            for (int i = 0; i < scale.length; ++i) {
                final double yOld = FastMath.abs(previousState[i]);
                final double yNew = FastMath.abs(currentState[i]);
                scale[i] = vecAbsoluteTolerance[i] + vecRelativeTolerance[i] * FastMath.max(yOld, yNew);
            }
        }
    }

    /**
     * Runs the modified midpoint method for row k over step h. f[0] must already hold the
     * derivative at t0. Returns false when the stability test fails; yMiddle then may not be set.
     */
    private boolean tryStep(final double t0, final double[] y0, final double h,
                                    final int k, final double[] scale,
                                    final double[][] f, final double[] yMiddle,
                                    final double[] yEnd, final double[] yTmp) {
        final int n = sequence[k];
        final double subStep  = h / n;
        final double subStep2 = 2 * subStep;

        // first substep
        double t = t0 + subStep;
        // yTmp keeps the previous point for the leapfrog, and the first substep is a plain Euler
        // step.
        for (int i = 0; i < y0.length; ++i) {
            yTmp[i] = y0[i];
            yEnd[i] = y0[i] + subStep * f[0][i];
        }
        computeDerivatives(t, yEnd, f[1]);

        // other substeps
        for (int j = 1; j < n; ++j) {

            // Since n = 4k+2, j = n/2 is always reached, so yMiddle is filled on every successful
            // call.
            if (2 * j == n) {
                // save the middle point
                System.arraycopy(yEnd, 0, yMiddle, 0, y0.length);
            }

            t += subStep;
            for (int i = 0; i < y0.length; ++i) {
                final double middle = yEnd[i];
                // Leapfrog update: y(j+1) = y(j-1) + 2·subStep·f(j).
                yEnd[i] = yTmp[i] + subStep2 * f[j][i];
                yTmp[i] = middle;
            }

            computeDerivatives(t, yEnd, f[j + 1]);

            // The test runs only on the first maxChecks substeps of rows below maxIter.
            if (performTest && (j <= maxChecks) && (k < maxIter)) {
                // stiffness test
                double initDiff = 0;
                for (int l = 0; l < scale.length; ++l) {
                    final double ratio = f[0][l] / scale[l];
                    initDiff += ratio * ratio;
                }
                double currentDiff = 0;
                for (int l = 0; l < scale.length; ++l) {
                    final double ratio = (f[j + 1][l] - f[0][l]) / scale[l];
                    currentDiff += ratio * ratio;
                }
                // Both sums are squared norms, so the factor 4 means the derivative drifted by
                // twice its initial size.
                if (currentDiff > 4 * FastMath.max(1.0e-15, initDiff)) {
                   return false;
                }
            }

        }

        // correction of the last substep
        for (int i = 0; i < y0.length; ++i) {
            // The final Gragg smoothing averages the last two leapfrog points with a half Euler
            // step.
            yEnd[i] = 0.5 * (yTmp[i] + yEnd[i] + subStep * f[n][i]);
        }

        return true;

    }

    /** Perform Richardson extrapolation.
     * @param k offset in the coefficient table
     * @param n index of the last updated point
     * @param diag diagonal of the Aitken-Neville array
     * @param last last element, replaced by the extrapolated value
     */
    private void extrapolate(final int k, final int n, final double[][] diag, final double[] last) {

        // extrapolate diagonal
        for (int j = 1; j < n; ++j) {
            // The diagonal is updated in place from its end towards index 0, so each update reads
            // the value extrapolated just before. k shifts the row of the coefficient table.
            for (int i = 0; i < last.length; ++i) {
                diag[n - j - 1][i] = diag[n - j][i] + coeff[n + k][j - 1] * (diag[n - j][i] - diag[n - j - 1][i]);
            }
        }

        // extrapolate last element
        for (int i = 0; i < last.length; ++i) {
            // The last element takes the highest-order extrapolated value.
            last[i] = diag[0][i] + coeff[n + k][n - 1] * (diag[0][i] - last[i]);
        }

    }

    /** {@inheritDoc} */
    @Override
    public void integrate(final ExpandableStatefulODE equations,
                                          final double stopTime) {
        sanityChecks(equations, stopTime);
        setEquations(equations);

        final boolean forward = stopTime > equations.getTime();

        // create some internal working arrays
        final double[] y0      = equations.getCompleteState();
        final double[] y       = y0.clone();
        final double[] yDot0   = new double[y.length];
        final double[] y1      = new double[y.length];
        final double[] yTmp    = new double[y.length];
        final double[] yTmpDot = new double[y.length];

        // Only rows 1 and above get a slot here. Row 0 writes straight into yMidDots[0] and y1.
        final double[][] diagonal = new double[sequence.length - 1][];
        final double[][] y1Diag   = new double[sequence.length - 1][];
        for (int k = 0; k < (sequence.length - 1); ++k) {
            diagonal[k] = new double[y.length];
            y1Diag[k]   = new double[y.length];
        }

        final double[][][] fk    = new double[sequence.length][][];
        for (int k = 0; k < sequence.length; ++k) {
            fk[k]    = new double[sequence[k] + 1][];
            fk[k][0] = yDot0; // the first evaluation is shared by all rows
            for (int l = 0; l < sequence[k]; ++l) {
                fk[k][l + 1] = new double[y0.length];
            }
        }

        if (y != y0) {
            System.arraycopy(y0, 0, y, 0, y0.length);
        }

        final double[] yDot1      = new double[y0.length];
        // Row 0 holds the midpoint state; the following rows hold scaled higher derivatives for
        // dense output.
        final double[][] yMidDots = new double[1 + 2 * sequence.length][y0.length];

        // initial scaling
        final double[] scale = new double[mainSetDimension];
        rescale(y, y, scale);

        // initial order selection
        final double log10R = FastMath.log10(FastMath.max(1.0e-10, (vecRelativeTolerance == null) ? scalRelativeTolerance : vecRelativeTolerance[0]));
        int targetIter = FastMath.max(1,
                                      FastMath.min(sequence.length - 2,
                                                      (int) FastMath.floor(0.5 - 0.6 * log10R)));

        CraftEquipmentSlot interpolator =
                new RegistryHandles(y, yDot0, y1, yDot1, yMidDots, forward,
                                            equations.getPrimaryMapper(), equations.getSecondaryMappers());
        interpolator.storeTime(equations.getTime());
        this.stepStart = equations.getTime();

        double hNew = 0;
        double maxError = Double.MAX_VALUE;
        boolean previousRejected = false;
        boolean firstTime = true;
        boolean newStep = true;
        boolean firstStepAlreadyComputed = false;
        initIntegration(equations.getTime(), y0, stopTime);
        // Row 0 never computes a cost, since error checks start at k = 1.
        costPerTimeUnit[0] = 0;
        isLastStep = false;
        do {

            boolean reject = false;

            if (newStep) {

                interpolator.shift();

                // the derivative is already known after an accepted step
                if (!firstStepAlreadyComputed) {
                    computeDerivatives(this.stepStart, y, yDot0);
                }

                if (firstTime) {
                    // The first step size is estimated for order 2·targetIter+1.
                    hNew = initializeStep(forward, 2 * targetIter + 1,
                                         scale, this.stepStart, y, yDot0, yTmp, yTmpDot);
                }

                newStep = false;
            }

            // do not step past the end
            stepSize = hNew;
            if ((forward && (this.stepStart + stepSize > stopTime)) ||
                (!forward && (this.stepStart + stepSize < stopTime))) {
                stepSize = stopTime - this.stepStart;
            }

            final double nextT = this.stepStart + stepSize;
            // Marks the step that reaches stopTime. The loop ends on it unless the step is
            // rejected.
            isLastStep = forward ? (nextT >= stopTime) : (nextT <= stopTime);

            // iterate over several substep counts
            int k = -1;
            for (boolean loop = true; loop;) {

                ++k;
                // Row k writes its midpoint and end state into the slots of row k-1 in diagonal
                // and y1Diag, which feed the extrapolation.
                if (!tryStep(this.stepStart, y, stepSize, k, scale,
                         fk[k],
                         (k == 0) ? yMidDots[0] : diagonal[k - 1],
                         (k == 0) ? y1 : y1Diag[k - 1], yTmp)) {
                    // the stability check failed, we reduce the global step size
                    hNew   = FastMath.abs(filterStep(stepSize * stabilityReduction, forward, false));
                    reject = true;
                    loop   = false;
                } else if (k > 0) {
                    // The scale is refreshed with the extrapolated end state before measuring the
                    // error.
                    extrapolate(0, k, y1Diag, y1);
                    rescale(y, y1, scale);

                    // estimate the error at the end of the step
                    double error = 0;
                    for (int j = 0; j < mainSetDimension; ++j) {
                        // The error is the root mean square, over mainSetDimension components, of the gap
                        // between the last two extrapolations relative to scale.
                        final double e = FastMath.abs(y1[j] - y1Diag[0][j]) / scale[j];
                        error += e * e;
                    }
                    error = FastMath.sqrt(error / mainSetDimension);

                    // The step is rejected when the error explodes, or when a row past the second
                    // is worse than the bound left by the previous row.
                    if ((error > 1.0e15) || ((k > 1) && (error > maxError))) {
                        // error is too big, we reduce the global step size
                        hNew   = FastMath.abs(filterStep(stepSize * stabilityReduction, forward, false));
                        reject = true;
                        loop   = false;
                    } else {
                        maxError = FastMath.max(4 * error, 1.0);

                        // compute the optimal step size for this order
                        final double exp = 1.0 / (2 * k + 1);
                        final double fac = stepControl2 / FastMath.pow(error / stepControl1, exp);
                        final double pow = FastMath.pow(stepControl3, exp);
                        final double factor =
                                FastMath.max(pow / stepControl4,
                                                  FastMath.min(1 / pow, fac));
                        optimalStep[k] = FastMath.abs(filterStep(stepSize * factor, forward, true));
                        // Cost per unit step. For example, row 2 costs 19 evaluations spread over
                        // optimalStep[2].
                        costPerTimeUnit[k] = costPerStep[k] / optimalStep[k];

                        // Convergence is judged only for rows from targetIter-1 to targetIter+1;
                        // lower rows just continue.
                        switch (k - targetIter) {
                            case -1:
                                if (targetIter > 1 && !previousRejected) {
                                    if (error <= 1.0) {
                                        loop = false;
                                    } else {
                                        // convergence is not expected on the next row
                                        final double ratio = (double) sequence[targetIter] * sequence[targetIter + 1] /
                                                             (sequence[0] * sequence[0]);
                                        if (error > ratio * ratio) {
                                            reject = true;
                                            loop = false;
                                            targetIter = k;
                                            if (targetIter > 1 &&
                                                costPerTimeUnit[targetIter - 1] < orderControl1 * costPerTimeUnit[targetIter]) {
                                                targetIter--;
                                            }
                                            hNew = optimalStep[targetIter];
                                        }
                                    }
                                }
                                break;
                            case 0:
                                if (error <= 1.0) {
                                    loop = false;
                                } else {
                                    // For k=2 the ratio is 14/2 = 7, so the next row is tried only
                                    // while error is at most 49.
                                    final double ratio = (double) sequence[k + 1] / sequence[0];
                                    if (error > ratio * ratio) {
                                        reject = true;
                                        loop = false;
                                        if (targetIter > 1 &&
                                            costPerTimeUnit[targetIter - 1] < orderControl1 * costPerTimeUnit[targetIter]) {
                                            targetIter--;
                                        }
                                        hNew = optimalStep[targetIter];
                                    }
                                }
                                break;
                            case 1:
                                if (error > 1.0) {
                                    reject = true;
                                    // The next step drops one row when the lower row is cheaper
                                    // per unit step by the factor orderControl1.
                                    if (targetIter > 1 &&
                                        costPerTimeUnit[targetIter - 1] < orderControl1 * costPerTimeUnit[targetIter]) {
                                        targetIter--;
                                    }
                                    hNew = optimalStep[targetIter];
                                }
                                loop = false;
                                break;
                            default:
                                // Below targetIter-1, a row stops early only on the first step or
                                // the final step.
                                if ((firstTime || isLastStep) && error <= 1.0) {
                                    loop = false;
                                }
                                break;
                        }
                    }
                }

            }

            if (!reject) {
                // derivative at the end of the step
                computeDerivatives(this.stepStart + stepSize, y1, yDot1);
            }

            double hInt = getMaxStep();

            if (!reject) {
                // derivative at the middle of the step
                for (int i = 1; i <= k; ++i) {
                    extrapolate(0, i, diagonal, yMidDots[0]);
                }
                // With the default mudif 4, k=2 gives 3 columns. A negative count skips the
                // dense-output setup.
                int maxCols = 2 * k - mudif + 3;
                for (int l = 0; l < maxCols; ++l) {
                    // higher derivatives at the middle of the step
                    final int l2 = l / 2;
                    final double ratio = FastMath.pow(0.5 * sequence[l2], l);
                    // Each row has n+1 evaluations, so index n/2 is the middle one.
                    final int index = fk[l2].length / 2;
                    for (int i = 0; i < y0.length; ++i) {
                        yMidDots[l + 1][i] = ratio * fk[l2][index + l][i];
                    }
                    for (int j = 1; j <= k - l2; ++j) {
                        final double r = FastMath.pow(0.5 * sequence[j + l2], l);
                        final int i = fk[j + l2].length / 2;
                        for (int m = 0; m < y0.length; ++m) {
                            diagonal[j - 1][m] = r * fk[j + l2][i + l][m];
                        }
                        extrapolate(l2, j, diagonal, yMidDots[l + 1]);
                    }
                    for (int i = 0; i < y0.length; ++i) {
                        // Multiplying by the step gives the derivatives in step units for the
                        // interpolator.
                        yMidDots[l + 1][i] *= stepSize;
                    }
                    // differences of the evaluations for the next derivative
                    for (int j = (l + 1) / 2; j <= k; ++j) {
                        // Running m downwards keeps fk[j][m-2] unmodified until it has been used.
                        for (int m = fk[j].length - 1; m >= 2 * (l + 1); --m) {
                            for (int i = 0; i < y0.length; ++i) {
                                fk[j][m][i] -= fk[j][m - 2][i];
                            }
                        }
                    }
                }

                if (maxCols >= 0) {
                    final RegistryHandles gbsInterpolator = (RegistryHandles) interpolator;
                    gbsInterpolator.computeCoefficients(maxCols, stepSize);

                    if (useInterpolationError) {
                        // bound the step size by the interpolation error
                        final double interpError = gbsInterpolator.estimateError(scale);
                        hInt = FastMath.abs(stepSize / FastMath.max(FastMath.pow(interpError, 1.0 / (maxCols + 4)), 0.01));
                        // An interpolation error measure above 10 rejects the step and retries
                        // with hInt.
                        if (interpError > 10.0) {
                            hNew = hInt;
                            reject = true;
                        }
                    }
                }
            }

            if (!reject) {

                // successful step
                interpolator.storeTime(this.stepStart + stepSize);
                this.stepStart = acceptStep(interpolator, y1, yDot1, stopTime);
                interpolator.storeTime(this.stepStart);
                // The end values become the start of the next step. yDot0 is shared as fk[k][0] by
                // every row, so the next step can skip recomputing it.
                System.arraycopy(y1,    0, y,     0, y0.length);
                System.arraycopy(yDot1, 0, yDot0, 0, y0.length);
                firstStepAlreadyComputed = true;

                int optimalIter;
                // After a row-1 acceptance the next step targets row 2, or row 1 following a
                // rejection.
                if (k == 1) {
                    optimalIter = 2;
                    if (previousRejected) {
                        optimalIter = 1;
                    }
                } else if (k <= targetIter) {
                    optimalIter = k;
                    // Drops one row when it is cheaper per unit step, or moves up one row, capped
                    // at sequence.length-2, when the current row is clearly cheaper than the one
                    // before.
                    if (costPerTimeUnit[k - 1] < orderControl1 * costPerTimeUnit[k]) {
                        optimalIter = k - 1;
                    } else if (costPerTimeUnit[k] < orderControl2 * costPerTimeUnit[k - 1]) {
                        optimalIter = FastMath.min(k + 1, sequence.length - 2);
                    }
                } else {
                    optimalIter = k - 1;
                    if (k > 2 && costPerTimeUnit[k - 2] < orderControl1 * costPerTimeUnit[k - 1]) {
                        optimalIter = k - 2;
                    }
                    if (costPerTimeUnit[k] < orderControl2 * costPerTimeUnit[optimalIter]) {
                        optimalIter = FastMath.min(k, sequence.length - 2);
                    }
                }

                if (previousRejected) {
                    // after a rejected step neither order nor stepsize
                    // should increase
                    targetIter = FastMath.min(optimalIter, k);
                    hNew    = FastMath.min(FastMath.abs(stepSize), optimalStep[targetIter]);
                } else {
                    // stepsize control
                    if (optimalIter <= k) {
                        hNew = optimalStep[optimalIter];
                    } else if (k < targetIter && costPerTimeUnit[k] < orderControl2 * costPerTimeUnit[k - 1]) {
                        // When the order rises, the step is scaled by the cost ratio of the target
                        // row to row k.
                        hNew = filterStep(optimalStep[k] * costPerStep[optimalIter + 1] / costPerStep[k], forward, false);
                    } else {
                        hNew = filterStep(optimalStep[k] * costPerStep[optimalIter] / costPerStep[k], forward, false);
                    }
                    targetIter = optimalIter;
                }
                newStep = true;
            }

            // Capped by hInt, then negated for backward integration.
            hNew = FastMath.min(hNew, hInt);
            if (!forward) {
                hNew = -hNew;
            }

            firstTime = false;

            // Clearing isLastStep makes a rejected final step retry instead of ending the loop.
            if (reject) {
                isLastStep = false;
                previousRejected = true;
            } else {
                previousRejected = false;
            }
        } while (!isLastStep);

        // The final time and state are written back into equations.
        equations.setTime(this.stepStart);
        equations.setCompleteState(y);
        resetInternalState();

    }
}
