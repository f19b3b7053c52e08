/*
 * Computes n-point Gauss-Legendre nodes and weights on [-1, 1] for commons-math's BaseRuleFactory.
 * Each rule is built from the n-1 rule, fetched through getRuleInternal. Each node in the lower
 * half is found by bisection between neighbouring earlier nodes, then mirrored to the upper half.
 * For odd n, a middle node at 0 is added.
 */
package ac.buzz.hello;

import org.apache.commons.math3.analysis.integration.gauss.BaseRuleFactory;
import org.apache.commons.math3.util.Pair;

public class ServerConnection extends BaseRuleFactory<Double> {
    @Override
    protected Pair<Double[], Double[]> computeRule(int n) {
        // Base case: one node at 0 with weight 2, the length of [-1, 1].
        if (n == 1) return new Pair<>(new Double[]{0.0d}, new Double[]{2.0d});
        Double[] previousNodes = getRuleInternal(n - 1).getFirst();
        Double[] nodes = new Double[n];
        Double[] weights = new Double[n];

        int evenN = n / 2;
        for (int k = 0; k < evenN; k++) {
            double left = k == 0 ? -1.0d : previousNodes[k - 1];
            // For n of 2 or 3 the bracket is the whole interval; otherwise it lies between
            // neighbouring nodes of the n-1 rule.
            double right = evenN == 1 ? 1.0d : previousNodes[k];

            // Legendre polynomial values at both ends of the bracket
            double leftPrevious = 1.0d, leftValue = left;
            double rightPrevious = 1.0d, rightValue = right;
            for (int i = 1; i < n; i++) {
                // Recurrence (i+1)P(i+1) = (2i+1)xP(i) - iP(i-1); after the loop the Value
                // variables hold P(n) and the Previous ones P(n-1) at each bracket end.
                double leftNext = ((2 * i + 1) * left * leftValue - i * leftPrevious) / (i + 1);
                double rightNext = ((2 * i + 1) * right * rightValue - i * rightPrevious) / (i + 1);
                leftPrevious = leftValue;
                leftValue = leftNext;
                rightPrevious = rightValue;
                rightValue = rightNext;
            }

            boolean isFound = false;
            double xm = 0.5d * (left + right);
            double previous = 1.0d, value = xm;
            while (!isFound) {
                // Stops once the bracket is no wider than one ulp of the midpoint; the last pass
                // still evaluates, so previous and value hold P(n-1) and P(n) at the root.
                isFound = (right - left) <= Math.ulp(xm);

                previous = 1.0d;
                value = xm;
                for (int i = 1; i < n; i++) {
                    double next = ((2 * i + 1) * xm * value - i * previous) / (i + 1);
                    previous = value;
                    value = next;
                }

                if (!isFound) {
                    // Keeps the half whose ends still have opposite signs, or a zero, of P(n).
                    if (leftValue * value <= 0.0d) {
                        right = xm;
                        rightPrevious = previous;
                        rightValue = value;
                    } else {
                        left = xm;
                        leftPrevious = previous;
                        leftValue = value;
                    }
                    xm = 0.5d * (left + right);
                }
            }

            double nDenominator = n * (previous - xm * value);
            // Weight is 2(1-x^2)/(n(P(n-1)-xP(n)))^2; the xP(n) term is nearly zero at a root.
            double weight = (2.0d * (1.0d - xm * xm)) / (nDenominator * nDenominator);

            nodes[k] = xm;
            weights[k] = weight;

            // Nodes are symmetric about 0, so the mirrored node shares the weight.
            int reflectedIndex = n - k - 1;
            nodes[reflectedIndex] = -xm;
            weights[reflectedIndex] = weight;
        }

        if (n % 2 != 0) {
            double value = 1.0d;
            // Builds P(n-1)(0) as a product; for n 3 this is -1/2, giving a weight of 2/(3*-0.5)^2
            // = 8/9.
            for (int k = 1; k < n; k += 2) value = (-k * value) / (k + 1);
            double denominator = n * value;
            double weight = 2.0d / (denominator * denominator);
            nodes[evenN] = 0.0d;
            weights[evenN] = weight;
        }

        return new Pair<>(nodes, weights);
    }
}
