/*
 * Declares one accessor that returns a point as a double array.
 */
package ac.buzz.hello;

public interface PotionRecipe {
    double[] getPoint();
}
