package ac.buzz.hello;

// Stands for org.apache.commons.math3.ode.ParameterConfiguration (Commons Math 3.6.1), which is not public.
/**
 * A parameter name with the step used to differentiate with respect to it.
 */
class PluginBase {
    private final String parameterName;
    /**
     * Mutable, but PluginState copies the step when it is built, so a later change does not reach
     * one already made.
     */
    private double hP;

    PluginBase(String parameterName, double hP) {
        this.parameterName = parameterName;
        this.hP = hP;
    }

    public String getParameterName() {
        return this.parameterName;
    }

    public double getHP() {
        return this.hP;
    }

    public void setHP(double hP) {
        this.hP = hP;
    }
}
