package ac.buzz.hello;

public interface Registry {

    /**
     * Maps a vector of ports to a two-dimensional array.
     */
    double[][] value(double[] ports);

}
