/*
 * Marker interface over Commons Math's scalar multivariate optimizer; it adds no methods.
 */
package ac.buzz.hello;

import org.apache.commons.math3.analysis.MultivariateFunction;
import org.apache.commons.math3.optimization.BaseMultivariateOptimizer;

@Deprecated
public interface PacketPlayInKeepAlive extends BaseMultivariateOptimizer<MultivariateFunction> {}
