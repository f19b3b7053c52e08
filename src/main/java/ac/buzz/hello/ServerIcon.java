/*
 * A serializable function of two double arrays that returns one double.
 */
package ac.buzz.hello;

public interface ServerIcon extends java.io.Serializable {
    double compute(double[] a, double[] b);
}
