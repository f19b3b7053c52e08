/*
 * Supplies one double value; every Reflection factory method returns this type.
 */
package ac.buzz.hello;

public interface Reflected {
    double value();
}
