/*
 * Single-method interface that maps two double arrays, left and right, to a double array.
 */
package ac.buzz.hello;

public interface CraftPlayerAnimationType {
    double[] apply(double[] left, double[] right);
}
