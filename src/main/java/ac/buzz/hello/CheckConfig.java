/*
 * Evaluates a six-parameter curve through CheckType.value and supplies its gradient with respect
 * to those parameters. Both value and gradient call validateParameters first, so a null array, a
 * length other than six or parameters[5] <= 0 stops them before any arithmetic. gradient returns
 * one entry per parameter, in parameter order.
 */
package ac.buzz.hello;

import org.apache.commons.math3.analysis.ParametricUnivariateFunction;
import org.apache.commons.math3.exception.NotStrictlyPositiveException;
import org.apache.commons.math3.exception.NullArgumentException;
import org.apache.commons.math3.util.FastMath;

public class CheckConfig implements ParametricUnivariateFunction
{

    /**
     * Validates first, then evaluates with mMinusX = parameters[1] - x and the reciprocal of
     * parameters[5].
     */
    public double value(final double x, final double... parameters) {
        this.validateParameters(parameters);
        return CheckType.value(parameters[1] - x, parameters[0], parameters[2], parameters[3], parameters[4], 1.0 / parameters[5]);
    }

    public double[] gradient(final double x, final double... parameters) {
        this.validateParameters(parameters);
        final double b = parameters[2];
        final double q = parameters[3];
        final double mMinusX = parameters[1] - x;
        // Division is safe because validation rejects parameters[5] <= 0; e.g. parameters[5] = 2
        // gives oneOverN = 0.5.
        final double oneOverN = 1.0 / parameters[5];
        final double exp = FastMath.exp(b * mMinusX);
        final double qExp = q * exp;
        final double qExp1 = qExp + 1.0;
        final double f = parameters[0] - parameters[4];
        // factor1 is f times oneOverN divided by qExp1 to the power oneOverN. For example, f = 2,
        // oneOverN = 0.5 and qExp1 = 4 give 2 * 0.5 / 2 = 0.5, and then factor2 = -0.5 / 4 =
        // -0.125.
        final double factor1 = f * oneOverN / FastMath.pow(qExp1, oneOverN);
        final double factor2 = -factor1 / qExp1;
        // gk and ga reuse CheckType.value, with the second and fifth arguments set to 1 and 0 for
        // gk and to 0 and 1 for ga.
        final double gk = CheckType.value(mMinusX, 1.0, b, q, 0.0, oneOverN);
        final double gm = factor2 * b * qExp;
        final double gb = factor2 * mMinusX * qExp;
        final double gq = factor2 * exp;
        final double ga = CheckType.value(mMinusX, 0.0, b, q, 1.0, oneOverN);
        final double gn = factor1 * FastMath.log(qExp1) * oneOverN;
        return new double[] { gk, gm, gb, gq, ga, gn };
    }

    private void validateParameters(final double[] parameters) {
        if (parameters == null) {
            throw new NullArgumentException();
        }
        if (parameters.length != 6) {
            // The length is checked before index 5 is read, so a short array fails here rather
            // than with an index exception.
            throw new PlayerEggThrowEvent(parameters.length, 6);
        }
        if (parameters[5] <= 0.0) {
            throw new NotStrictlyPositiveException(parameters[5]);
        }
    }
}
