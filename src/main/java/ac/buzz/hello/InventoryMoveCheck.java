/*
 * Declares the vector operations an implementing point provides: a zero of its own type, four
 * norms (1, Euclidean, squared, infinity) with the matching four distances to another point, sums,
 * differences, negation, normalization, scaling by a double, a dot product, and printing with a
 * NumberFormat.
 */
package ac.buzz.hello;

import java.text.NumberFormat;

import org.apache.commons.math3.geometry.Point;

/**
 * add and subtract each come with and without a leading double times.
 */
public interface InventoryMoveCheck extends Point {
    InventoryMoveCheck getZero();

    double getNorm1();

    double getNorm();

    double getNormSq();

    double getNormInf();

    InventoryMoveCheck add(InventoryMoveCheck a);

    InventoryMoveCheck add(double times, InventoryMoveCheck a);

    InventoryMoveCheck subtract(InventoryMoveCheck a);

    InventoryMoveCheck subtract(double times, InventoryMoveCheck a);

    InventoryMoveCheck negate();

    InventoryMoveCheck normalize();

    InventoryMoveCheck scalarMultiply(double base);

    boolean isInfinite();

    double distance1(InventoryMoveCheck a);

    double distance(InventoryMoveCheck a);

    double distanceInf(InventoryMoveCheck a);

    double distanceSq(InventoryMoveCheck a);

    double dotProduct(InventoryMoveCheck a);

    String toString(NumberFormat format);
}
