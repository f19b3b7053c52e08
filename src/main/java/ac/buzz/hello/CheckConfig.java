package ac.buzz.hello;

import org.apache.commons.math3.util.FastMath;

public class CheckConfig implements Text
{

    /**
     * Validates first, then evaluates with x = parameters[1] - t and the reciprocal of
     * parameters[5].
     */
    public double value(final double t, final double... parameters) {
        this.validateParameters(parameters);
        return CheckType.value(parameters[1] - t, parameters[0], parameters[2], parameters[3], parameters[4], 1.0 / parameters[5]);
    }

    /**
     * Returns six values whose order matches the indexes of parameters.
     */
    public double[] gradient(final double t, final double... parameters) {
        this.validateParameters(parameters);
        final double rate = parameters[2];
        final double cosAA = parameters[3];
        final double x = parameters[1] - t;
        final double aTimeCC = rate * x;
        // Division is safe because validation rejects parameters[5] <= 0; e.g. parameters[5] = 2
        // gives kT = 0.5.
        final double kT = 1.0 / parameters[5];
        final double sinATimeCC = FastMath.exp(aTimeCC);
        final double cosAtimeCC = cosAA * sinATimeCC;
        final double oneCosAtimeCC = cosAtimeCC + 1.0;
        final double f = parameters[0] - parameters[4];
        final double qIntegral = f * kT / FastMath.pow(oneCosAtimeCC, kT);
        final double derivativeQ = -qIntegral / oneCosAtimeCC;
        // Reuses the value function with slot 0 set to 1 and slot 4 set to 0 to fill the entry for
        // index 0.
        final double dQdK = CheckType.value(x, 1.0, rate, cosAA, 0.0, kT);
        final double dQdA = derivativeQ * rate * cosAtimeCC;
        final double dQdc = derivativeQ * x * cosAtimeCC;
        final double dQdR = derivativeQ * sinATimeCC;
        // Same function with slot 0 set to 0 and slot 4 set to 1, for index 4.
        final double dQdQ0 = CheckType.value(x, 0.0, rate, cosAA, 1.0, kT);
        final double dQdT = qIntegral * FastMath.log(oneCosAtimeCC) * kT;
        return new double[] { dQdK, dQdA, dQdc, dQdR, dQdQ0, dQdT };
    }

    /**
     * Rules for every caller: parameters must not be null, must have exactly six entries, and
     * entry 5 must be positive.
     */
    private void validateParameters(final double[] parameters) {
        if (parameters == null) {
            throw new HelpYamlWriter();
        }
        if (parameters.length != 6) {
            throw new PlayerEggThrowEvent(parameters.length, 6);
        }
        if (parameters[5] <= 0.0) {
            throw new HelpMap(parameters[5]);
        }
    }
}
