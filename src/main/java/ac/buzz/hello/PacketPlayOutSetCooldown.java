package ac.buzz.hello;

import org.apache.commons.math3.analysis.ParametricUnivariateFunction;
import org.apache.commons.math3.optimization.fitting.CurveFitter;

// Stands for org.apache.commons.math3.optimization.fitting.CurveFitter (Commons Math 3.6.1); points
// are added with the real addObservedPoint.
@Deprecated
public class PacketPlayOutSetCooldown<T extends ParametricUnivariateFunction> extends CurveFitter<T> {

    public PacketPlayOutSetCooldown(final PacketPlayInPosition optimizer) {
        super(optimizer);
    }

    public double[] packet(T f, final double[] initialGuess) {
        return fit(f, initialGuess);
    }

    public double[] packet(int maxEval, T f, final double[] initialGuess) {
        return fit(maxEval, f, initialGuess);
    }
}
