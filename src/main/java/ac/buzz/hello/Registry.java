package ac.buzz.hello;

public interface Registry {

    /**
     * Maps a point vector to a two-dimensional array.
     */
    double[][] value(double[] point);

}
