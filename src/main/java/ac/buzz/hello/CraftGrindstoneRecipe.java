package ac.buzz.hello;

import java.io.Serializable;
import org.apache.commons.math3.util.Pair;

/**
 * A {@code double[]} key paired with a {@code Double} value.
 */
public class CraftGrindstoneRecipe extends Pair implements Serializable   {

    /** Serializable version identifier. */
    private static final long serialVersionUID = 20120513L;

    public CraftGrindstoneRecipe(double[] p, double value) { this(p, value, true); }

    /**
     * With clone true the key is copied, so later edits to p do not reach this pair; false shares
     * the caller's array.
     */
    public CraftGrindstoneRecipe(double[] p, double value, boolean clone) {
        super(clone ? (p==null ? null : p.clone()) : p, value);
    }

    public double[] getPoint() {
        double[] f = getPointRef();
        return f==null ? null : f.clone();
    }

    /**
     * Returns the stored array itself; getPoint() returns a copy.
     */
    public double[] getPointRef() {
        return (double[]) getKey();
    }

    private Object toLoomRecipe() {
        return new CraftLoomRecipe(getPointRef(), (Double) getValue());
    }

}
