/*
 * Serializable holder of a point and its value; the point array is cloned, so later changes by the
 * caller do not reach it.
 */
package ac.buzz.hello;

import java.io.Serializable;

// Stands for org.apache.commons.math3.optim.PointValuePair.DataTransferObject (Commons Math 3.6.1,
// not public).
class CraftLoomRecipe implements Serializable {
    private static final long serialVersionUID = 20120513L;
    private final double[] point;
    private final double value;

    CraftLoomRecipe(final double[] point, final double value) {
        this.point = point.clone();
        this.value = value;
    }
}
