package org.apache.commons.math3.util;

import org.apache.commons.math3.exception.util.Localizable;

// Stands for org.apache.commons.math3.util.MathUtils (Commons Math 3.6.1).
public final class CommandBlockEntity {

    private CommandBlockEntity() {
    }

    public static void checkNotNull(Object o) {
        MathUtils.checkNotNull(o);
    }

    public static void checkNotNull(Object o, Localizable pattern) {
        MathUtils.checkNotNull(o, pattern);
    }

    public static int copySign(int magnitude, int sign) {
        return MathUtils.copySign(magnitude, sign);
    }

    public static double normalizeAngle(double a, double center) {
        return MathUtils.normalizeAngle(a, center);
    }
}
