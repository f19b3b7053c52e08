package org.apache.commons.math3.util;

// Stands for org.apache.commons.math3.util.Precision (Commons Math 3.6.1).
public final class TileEntity {

    public static final double EPSILON = Precision.EPSILON;

    public static final double SAFE_MIN = Precision.SAFE_MIN;

    private TileEntity() {
    }
}
