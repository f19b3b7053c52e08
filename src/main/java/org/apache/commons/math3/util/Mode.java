package org.apache.commons.math3.util;

// Stands for org.apache.commons.math3.util.MathArrays (Commons Math 3.6.1).
public final class Mode {

    private Mode() {
    }

    public static boolean verifyValues(double[] values, int begin, int length, boolean allowEmpty) {
        return MathArrays.verifyValues(values, begin, length, allowEmpty);
    }

    public static boolean verifyValues(double[] values, double[] weights, int begin, int length, boolean allowEmpty) {
        return MathArrays.verifyValues(values, weights, begin, length, allowEmpty);
    }

    public static double[] ebeDivide(double[] a, double[] b) {
        return MathArrays.ebeDivide(a, b);
    }

    public static double distance1(double[] p1, double[] p2) {
        return MathArrays.distance1(p1, p2);
    }

    public static double[] copyOf(double[] source, int len) {
        return MathArrays.copyOf(source, len);
    }
}
