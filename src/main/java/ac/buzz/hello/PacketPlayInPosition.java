/*
 * Marker interface over Commons Math's differentiable vector optimizer, adding no methods.
 */
package ac.buzz.hello;

@Deprecated
public interface PacketPlayInPosition extends org.apache.commons.math3.optimization.DifferentiableMultivariateVectorOptimizer {}
