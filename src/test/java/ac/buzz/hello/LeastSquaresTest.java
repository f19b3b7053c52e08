/*
 * Fits a straight line to five points with an InventoryAction whose getProblem hands it a
 * CheckListener. Each evaluation turns the model values and Jacobian from PlayerInfo into a
 * PlayerData. The fitted parameters must match both the closed-form least-squares line and
 * PolynomialCurveFitter.
 */
package ac.buzz.hello;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.apache.commons.math3.fitting.PolynomialCurveFitter;
import org.apache.commons.math3.fitting.WeightedObservedPoint;
import org.apache.commons.math3.linear.ArrayRealVector;
import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.linear.RealVector;
import org.apache.commons.math3.optim.ConvergenceChecker;
import org.apache.commons.math3.util.Incrementor;
import org.apache.commons.math3.util.Pair;
import org.junit.jupiter.api.Test;

// Levenberg-Marquardt least squares, checked against Commons Math 3.6.1 itself.
class LeastSquaresTest {

    @Test
    void levenbergMarquardtFitsAStraightLine() {
        // Mean x is 2 and mean y is 5.02. The cross sum 19.9 divided by the x spread 10 gives
        // slope 1.99, and 5.02 - 2 * 1.99 gives intercept 1.04.
        double[][] xy = {{0, 1.1}, {1, 2.9}, {2, 5.2}, {3, 6.8}, {4, 9.1}};
        List<WeightedObservedPoint> points = new ArrayList<>();
        for (double[] p : xy) {
            points.add(new WeightedObservedPoint(1, p[0], p[1]));
        }
        // y = a + b x: values and Jacobian through PlayerInfo, evaluations through PlayerData.
        PlayerInfo line = new PlayerInfo(ab -> {
            double[] v = new double[xy.length];
            for (int i = 0; i < xy.length; i++) {
                v[i] = ab[0] + ab[1] * xy[i][0];
            }
            return v;
        }, ab -> {
            // Each Jacobian row is (1, x_i), the derivatives of a + b x by a and by b. The model
            // is linear, so the rows do not depend on ab.
            double[][] j = new double[xy.length][];
            for (int i = 0; i < xy.length; i++) {
                j[i] = new double[] {1, xy[i][0]};
            }
            return j;
        });
        // evaluate takes its targets from xy rather than from the observations handed to
        // getProblem; both hold the same y values.
        double[] target = new double[xy.length];
        for (int i = 0; i < xy.length; i++) {
            target[i] = xy[i][1];
        }
        InventoryAction fitter = new InventoryAction() {
            protected CheckListener getProblem(Collection observations) {
                return new CheckListener() {
                    // The second Incrementor argument is the callback run when more than 100
                    // iterations or evaluations are counted.
                    final Incrementor iterations = new Incrementor(100, new CraftFurnaceRecipe());
                    final Incrementor evaluations = new Incrementor(100, new CraftFurnaceRecipe());

                    public RealVector getStart() { return new ArrayRealVector(new double[] {0, 0}); }
                    public int getObservationSize() { return observations.size(); }
                    public int getParameterSize() { return 2; }
                    public Incrementor getIterationCounter() { return this.iterations; }
                    public Incrementor getEvaluationCounter() { return this.evaluations; }
                    public ConvergenceChecker<CheckExecutor> getConvergenceChecker() { return null; }

                    public CheckExecutor evaluate(RealVector point) {
                        Pair vj = line.value(point);
                        return new PlayerData((RealVector) vj.getFirst(), (RealMatrix) vj.getValue(), new ArrayRealVector(target), point);
                    }
                };
            }
        };

        double[] fit = fitter.fit(points);
        // Least squares line of these points: intercept 1.04, slope 1.99.
        assertArrayEquals(new double[] {1.04, 1.99}, fit, 1e-9);
        // PolynomialCurveFitter returns coefficients lowest degree first, so its {a, b} lines up
        // with the model's parameter order ab[0], ab[1].
        assertArrayEquals(PolynomialCurveFitter.create(1).fit(points), fit, 1e-9);
    }
}
