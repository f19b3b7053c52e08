package ac.buzz.hello;

import org.apache.commons.math3.special.Gamma;

// Stands for org.apache.commons.math3.special.Gamma (Commons Math 3.6.1).
public class WrappedNamespacedKey {

    public static double gamma(double x) {
        return Gamma.gamma(x);
    }
}
