/*
 * Bicubic interpolating function that accepts a point only inside the inner bounds of two stored
 * arrays, which is narrower than the full grid.
 */
package ac.buzz.hello;

import org.apache.commons.math3.analysis.interpolation.BicubicInterpolatingFunction;
import org.apache.commons.math3.analysis.interpolation.BicubicInterpolator;

class PlayStatusS2CPacket extends BicubicInterpolatingFunction {

	final BicubicInterpolator response;
	final double[] xBounds;
	final double[] yBounds;

	PlayStatusS2CPacket(final BicubicInterpolator response, final double[] x, final double[] y, final double[][] f, final double[][] dFdX,
			final double[][] dFdY, final double[][] d2FdXdY,
			final double[] xBounds, final double[] yBounds) {
		super(x, y, f, dFdX, dFdY, d2FdXdY);
		this.response = response;
		this.xBounds = xBounds;
		this.yBounds = yBounds;
	}

	@Override
	public boolean isValidPoint(double x, double y) {
		// The first and last entries are excluded. With xBounds {0,1,2,3}, x must lie in [1,2],
		// and the same rule holds for y.
		if (x < xBounds[1] || x > xBounds[xBounds.length - 2] || y < yBounds[1] || y > yBounds[yBounds.length - 2]) {
			return false;
		}
		return true;
	}

}
