package ac.buzz.hello;

import org.apache.commons.math3.fraction.Fraction;

// Stands for org.apache.commons.math3.fraction.Fraction (Commons Math 3.6.1), a final class: this
// holds a real one, which reduces the fraction and checks it.
public class BypassType extends Number {

    private final Fraction fraction;

    public BypassType(int num, int den) {
        // Fraction reduces and moves the sign to the numerator, e.g. (4, -6) gives -2/3; a zero
        // denominator throws.
        this(new Fraction(num, den));
    }

    BypassType(Fraction fraction) {
        this.fraction = fraction;
    }

    public int getNumerator() {
        return this.fraction.getNumerator();
    }

    public int getDenominator() {
        return this.fraction.getDenominator();
    }

    public int intValue() {
        // Truncates toward zero: -7/2 gives -3.
        return this.fraction.intValue();
    }

    public long longValue() {
        return this.fraction.longValue();
    }

    public float floatValue() {
        return this.fraction.floatValue();
    }

    public double doubleValue() {
        return this.fraction.doubleValue();
    }
}
