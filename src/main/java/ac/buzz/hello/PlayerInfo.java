/*
 * Combines two separate functions into one least-squares ValueAndJacobianFunction. value evaluates
 * the model vector and the Registry-typed jacobian function evaluates the matrix, both at the same
 * point, and returns the two as a pair.
 */
package ac.buzz.hello;

import org.apache.commons.math3.analysis.MultivariateVectorFunction;
import org.apache.commons.math3.fitting.leastsquares.ValueAndJacobianFunction;
import org.apache.commons.math3.linear.Array2DRowRealMatrix;
import org.apache.commons.math3.linear.ArrayRealVector;
import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.linear.RealVector;
import org.apache.commons.math3.util.Pair;

class PlayerInfo implements ValueAndJacobianFunction {

	private final MultivariateVectorFunction value;
	private final Registry jacobian;

	PlayerInfo(MultivariateVectorFunction value, Registry jacobian) {
		this.value = value;
		this.jacobian = jacobian;
	}

	public Pair<RealVector, RealMatrix> value(RealVector point) {
		final double[] xdata = point.toArray();
		// Both parts come from the same toArray() array: the first through value, the second
		// through jacobian.
		return new Pair<RealVector, RealMatrix>(computeValue(xdata), computeJacobian(xdata));
	}

	/**
	 * The false flag makes ArrayRealVector wrap the returned array without copying it.
	 */
	public RealVector computeValue(double[] x) {return new ArrayRealVector(value.value(x), false);}

	/**
	 * With the false flag, the returned 2D array is likewise wrapped in the matrix without a copy.
	 */
	public RealMatrix computeJacobian(double[] x) {return new Array2DRowRealMatrix(jacobian.value(x), false);}
}
