/*
 * Six orders of the plus, minus and sub parts, named by their sequence.
 */
package ac.buzz.hello;

public enum SecretKeyFactory {
    PLUS_MINUS_SUB,
    PLUS_SUB_MINUS,
    MINUS_PLUS_SUB,
    MINUS_SUB_PLUS,
    SUB_PLUS_MINUS,
    SUB_MINUS_PLUS
}
