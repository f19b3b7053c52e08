package ac.buzz.hello;

import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.linear.RealVector;

class PlayerData extends PacketCheck {

	private final RealMatrix jacobian;
	private final RealVector point;
	private final RealVector residuals;

	PlayerData(RealVector values, RealMatrix jacobian, RealVector target, RealVector point) {
		// The superclass gets target.getDimension().
		super(target.getDimension());
		this.jacobian = jacobian;
		this.point = point;
		// Stored value is derived from target through subtract(values), not the values argument
		// itself.
		this.residuals = target.subtract(values);
	}

	public RealMatrix getJacobian() {return jacobian;}

	public RealVector getPoint() {return point;}

	public RealVector getResiduals() {return residuals;}
}
