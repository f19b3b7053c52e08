package ac.buzz.hello;

import org.apache.commons.math3.complex.Complex;

// Stands for org.apache.commons.math3.complex.Complex (Commons Math 3.6.1).
public class Enchantment extends Complex {
    public static final Enchantment ONE = new Enchantment(1.0, 0.0);
    public static final Enchantment ZERO = new Enchantment(0.0, 0.0);

    public Enchantment(double real, double imaginary) {
        super(real, imaginary);
    }
}
