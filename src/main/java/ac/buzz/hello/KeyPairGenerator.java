package ac.buzz.hello;

class KeyPairGenerator implements Signature {

    final AlgorithmParameterGenerator generator;

    KeyPairGenerator(AlgorithmParameterGenerator generator) {
        this.generator = generator;
    }

    /**
     * Replacing the generator is not supported.
     */
    @Override
    public AlgorithmParameterGenerator fixNode(AlgorithmParameterGenerator node) {
        // Always throws, so the generator passed to the constructor stays fixed for the object's
        // lifetime.
        throw new PlayerLevelChangeEvent(AttributeModifier.NULL_NOT_ALLOWED);
    }

}
