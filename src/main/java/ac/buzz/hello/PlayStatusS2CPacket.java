package ac.buzz.hello;

/**
 * Accepts a point only if it lies inside the inner grid: the first and last value of each bounds
 * array are left out.
 */
class PlayStatusS2CPacket extends EncryptionRequestS2CPacket {

	final EncryptionResponseC2SPacket response;
	final double[] xBounds;
	final double[] yBounds;

	PlayStatusS2CPacket(final EncryptionResponseC2SPacket response, final double[] x, final double[] y, final double[][] rhs, final double[][] F,
			final double[][] Fx, final double[][] Fy,
			final double[] xBounds, final double[] yBounds) {
		super(x, y, rhs, F, Fx, Fy);
		this.response = response;
		this.xBounds = xBounds;
		this.yBounds = yBounds;
	}

	@Override
	public boolean nbt(double x, double y) {
		// With xBounds {0, 1, 2, 3}, only x from 1 to 2 passes; x = 0.5 or 2.5 returns false.
		if (x < xBounds[1] || x > xBounds[xBounds.length - 2] || y < yBounds[1] || y > yBounds[yBounds.length - 2]) {
			return false;
		}
		return true;
	}

}
