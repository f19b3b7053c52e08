package ac.buzz.hello;

import org.apache.commons.math3.analysis.function.Sqrt;

// Stands for org.apache.commons.math3.analysis.function.Sqrt (Commons Math 3.6.1).
public class Frequency extends Sqrt implements TranslatableText {

    public double packet(double x) {
        return value(x);
    }
}
