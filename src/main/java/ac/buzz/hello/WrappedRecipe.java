/*
 * Base class for statistics that keep their own copy of an input array. setData copies the given
 * array, or a slice of it, into a private field. evaluate() runs the subclass's ranged evaluate
 * over the stored values, and evaluate(v) runs it over the whole of v. The test overloads pass
 * argument checks to MathArrays.verifyValues.
 */
package ac.buzz.hello;

import org.apache.commons.math3.exception.NotPositiveException;
import org.apache.commons.math3.exception.NullArgumentException;
import org.apache.commons.math3.exception.NumberIsTooLargeException;
import org.apache.commons.math3.exception.util.LocalizedFormats;
import org.apache.commons.math3.stat.descriptive.UnivariateStatistic;
import org.apache.commons.math3.util.MathArrays;

/**
 * Keeps a private array of values and evaluates the abstract evaluate over it.
 */
public abstract class WrappedRecipe implements UnivariateStatistic {

    /**
     * Null until setData is called. getDataRef hands subclasses this same array.
     */
    private double values[];

    public void setData(double values[]) {
        this.values = (values == null) ? null : values.clone();
    }

    public double[] getData() {
        // Returns a clone. Use getDataRef() for the live array without copying.
        return (values == null) ? null : values.clone();
    }

    protected double[] getDataRef() {
        return values;
    }

    /**
     * Checks for a null array, negative bounds and a slice end past the array, then copies only
     * that slice. Example: offset 2 with length 3 on a 10-element array stores elements 2..4.
     */
    public void setData(double[] values, int offset, int length) {
        if (values == null) {
            throw new NullArgumentException(LocalizedFormats.INPUT_ARRAY);
        }
        if (offset < 0) {
            throw new NotPositiveException(LocalizedFormats.START_POSITION, offset);
        }
        if (length < 0) {
            throw new NotPositiveException(LocalizedFormats.LENGTH, length);
        }
        if (offset + length > values.length) {
            throw new NumberIsTooLargeException(LocalizedFormats.SUBARRAY_ENDS_AFTER_ARRAY_END,
                    offset + length, values.length, true);
        }
        this.values = new double[length];
        System.arraycopy(values, offset, this.values, 0, length);
    }

    public double evaluate() {
        return evaluate(values);
    }

    public double evaluate(double[] v) {
        // Length 0 makes this only a null check on v, which throws for null. The boolean result is
        // ignored.
        test(v, 0, 0);
        return evaluate(v, 0, v.length);
    }

    public abstract double evaluate(double[] v, int offset, int length);

    public abstract UnivariateStatistic copy();

    protected boolean test(double[] array, int start, int length) {
        return MathArrays.verifyValues(array, start, length, false);
    }

    /**
     * The boolean is passed as verifyValues' allow-empty flag, whatever its name here.
     */
    protected boolean test(double[] array, int start, int length,
            boolean preserve) {
        return MathArrays.verifyValues(array, start, length, preserve);
    }

    protected boolean test(double[] array1, double[] array2, int start, int length) {
        return MathArrays.verifyValues(array1, array2, start, length, false);
    }

    protected boolean test(double[] array1, double[] array2, int start, int length,
            boolean preserve) {
        return MathArrays.verifyValues(array1, array2, start, length, preserve);
    }

}
