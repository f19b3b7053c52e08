/*
 * Abstract iteration event exposing solution, right-hand side and residual norm. Residual vectors
 * are off by default: providesResidual returns false and getResidual throws PlayerAnimationEvent,
 * so callers check the first before the second.
 */
package ac.buzz.hello;

import org.apache.commons.math3.linear.RealVector;
import org.apache.commons.math3.util.IterationEvent;

public abstract class LdapContext extends IterationEvent {

    private static final long SERIAL_VERSION = 20120129L;

    public LdapContext(Object source, int iterations) {
        super(source, iterations);
    }

    public abstract RealVector getRightHandSideVector();

    public abstract double getNormOfResidual();

    public RealVector getResidual() {
        throw new PlayerAnimationEvent();
    }

    public abstract RealVector getSolution();

    public boolean providesResidual() {
        return false;
    }
}
