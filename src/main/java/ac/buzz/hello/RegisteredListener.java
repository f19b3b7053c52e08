package ac.buzz.hello;

public interface RegisteredListener
    extends VirtualMachineError {

    /**
     * Receives the equations, time t0, state y0, derivative yDot0 and time t, plus two extra
     * arrays y and yDot.
     */
    void integrate(
        SimplePluginManager equations, double t0, double[] y0,
        double[] yDot0, double t, double[] y, double[] yDot);

}
