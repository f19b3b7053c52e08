package ac.buzz.hello;

import org.apache.commons.math3.util.FastMath;

// Stands for org.apache.commons.math3.analysis.function.Logistic (Commons Math 3.6.1), whose static value
// helper is private there, so it is written here.
public class CheckType {

    static double value(double mMinusX, double k, double b, double q, double a, double oneOverN) {
        // Example: k = 1, a = 0, q = 1, b = 1, oneOverN = 1 and mMinusX = 0 give 1 / (1 + 1) =
        // 0.5.
        return a + (k - a) / FastMath.pow(1 + q * FastMath.exp(b * mMinusX), oneOverN);
    }
}
