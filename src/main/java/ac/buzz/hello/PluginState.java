/*
 * Estimates a parameter Jacobian by forward difference. The constructor stores a step for each
 * parameter the ODE supports. computeParameterJacobian shifts that parameter by its step,
 * evaluates the derivatives once, divides the change by the step and puts the parameter back. It
 * works by changing shared state on pode during the call.
 */
package ac.buzz.hello;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.MainStateJacobianProvider;
import org.apache.commons.math3.ode.ParameterJacobianProvider;
import org.apache.commons.math3.ode.ParameterizedODE;

// Stands for org.apache.commons.math3.ode.ParameterJacobianWrapper (Commons Math 3.6.1), which is not public.
/**
 * Differentiates the equations with respect to a parameter by a forward difference with the parameter's step.
 */
class PluginState implements ParameterJacobianProvider {
    private final FirstOrderDifferentialEquations fode;
    private final ParameterizedODE pode;
    /**
     * Holds the step of each parameter that pode supported when this object was built. Steps given
     * for other names are dropped, and a repeated name keeps the last step.
     */
    private final Map<String, Double> hParam = new HashMap<>();

    PluginState(MainStateJacobianProvider fode, ParameterizedODE pode, PluginBase[] paramsAndSteps) {
        this.fode = fode;
        this.pode = pode;
        for (PluginBase param : paramsAndSteps) {
            if (pode.isSupported(param.getParameterName())) {
                this.hParam.put(param.getParameterName(), param.getHP());
            }
        }
    }

    public Collection<String> getParametersNames() {
        return this.pode.getParametersNames();
    }

    public boolean isSupported(String name) {
        return this.pode.isSupported(name);
    }

    /**
     * yDot must already hold the derivatives at (t, y) with the unshifted parameter, because it is
     * the base of the difference. For example, with p = 2, hP = 0.01, a shifted derivative of 5.03
     * and yDot = 5.0, dFdP = 0.03 / 0.01 = 3.
     */
    public void computeParameterJacobian(double t, double[] y, double[] yDot, String paramName, double[] dFdP) {
        final int n = this.fode.getDimension();
        if (!this.pode.isSupported(paramName)) {
            // For an unsupported name, the first n entries of dFdP are set to zero.
            java.util.Arrays.fill(dFdP, 0, n, 0.0);
            return;
        }
        final double[] tmpDot = new double[n];
        final double p = this.pode.getParameter(paramName);
        final double hP = this.hParam.get(paramName);
        // The parameter is moved by its step for one evaluation, then put back.
        this.pode.setParameter(paramName, p + hP);
        this.fode.computeDerivatives(t, y, tmpDot);
        for (int i = 0; i < n; ++i) {
            dFdP[i] = (tmpDot[i] - yDot[i]) / hP;
        }
        // The parameter is restored only after computeDerivatives returns; if that call throws,
        // pode keeps the shifted value.
        this.pode.setParameter(paramName, p);
    }
}
