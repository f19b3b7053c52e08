package ac.buzz.hello;

public interface RegisteredListener
    extends VirtualMachineError {

    /**
     * Receives the interpolator, time t, state y, derivative yDot and step h, plus two extra
     * arrays.
     */
    void integrate(
        SimplePluginManager interpolator, double t, double[] y,
        double[] yDot, double h, double[] payload, double[] apdu);

}
