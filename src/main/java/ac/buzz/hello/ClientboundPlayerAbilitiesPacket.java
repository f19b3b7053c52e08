package ac.buzz.hello;

import org.apache.commons.math3.analysis.polynomials.PolynomialFunction;

// Stands for org.apache.commons.math3.analysis.polynomials.PolynomialFunction.Parametric (Commons
// Math 3.6.1).
public class ClientboundPlayerAbilitiesPacket extends PolynomialFunction.Parametric {
}
