package ac.buzz.hello;

// Unidentified; no users. Its shape fits org.apache.commons.math3.ml.clustering.Clusterable (getPoint).
/**
 * Single abstract method, so a lambda can implement it.
 */
public interface PotionRecipe {
    double[] packet();
}
