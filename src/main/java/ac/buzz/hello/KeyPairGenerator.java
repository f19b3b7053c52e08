/*
 * Holds an AlgorithmParameterGenerator given at construction and implements Signature, but refuses
 * any replacement: fixNode always throws.
 */
package ac.buzz.hello;

import org.apache.commons.math3.exception.MathIllegalStateException;
import org.apache.commons.math3.exception.util.LocalizedFormats;

class KeyPairGenerator implements Signature {

    /**
     * Final and set only by the constructor, so no call on this class can change it.
     */
    final AlgorithmParameterGenerator generator;

    KeyPairGenerator(AlgorithmParameterGenerator generator) {
        this.generator = generator;
    }

    /**
     * Replacing the generator is not supported.
     */
    @Override
    public AlgorithmParameterGenerator fixNode(AlgorithmParameterGenerator node) {
        // Throws MathIllegalStateException with NULL_NOT_ALLOWED whatever node is passed, null or
        // not.
        throw new MathIllegalStateException(LocalizedFormats.NULL_NOT_ALLOWED);
    }

}
