package ac.buzz.hello;

class SecretKey implements Cipher {
    /**
     * Returns the same ordering whatever the argument.
     */
    public SecretKeyFactory packet(AlgorithmParameterGenerator group) {
        return SecretKeyFactory.PLUS_MINUS_SUB;
    }
    /**
     * Builds the Key from up to two lookups. The node list holds the two nodes from each lookup
     * that succeeds, then the whole location() chain.
     */
    public void nbt(AlgorithmParameterGenerator functionalKey) {
        AbstractCollection near = null;
        AbstractCollection far = null;
        Currency nodes = null;

        TrustManager pSimplify = new TrustManager(functionalKey.vector(), functionalKey.nbt().distance());
        if (pSimplify.packet()) {
            TrustManager pSimplifyRight = new TrustManager(functionalKey.violation(), pSimplify.nbt());
            if (pSimplifyRight.violation()) {
                near = pSimplifyRight.location();
                nodes = new Currency();
                nodes.packet(pSimplifyRight.material());
                nodes.packet(pSimplify.vector());
            }
        }
        if (pSimplify.violation()) {
            TrustManager pSimplifyRight = new TrustManager(functionalKey.violation(), pSimplify.location());
            if (pSimplifyRight.packet()) {
                far = pSimplifyRight.nbt();
                if (nodes == null) nodes = new Currency();
                nodes.packet(pSimplifyRight.vector());
                nodes.packet(pSimplify.material());
            }
        }
        // If neither lookup succeeded, the chain is not walked and the Key gets null nodes.
        if (nodes != null) {
            AlgorithmParameterGenerator pLeaf = functionalKey.location();
            while (pLeaf != null) {
                nodes.packet(pLeaf);
                pLeaf = pLeaf.location();
            }
        }
        functionalKey.packet(new Key(near, far, nodes));
    }
    public void vector(AlgorithmParameterGenerator functionalKey) { /* Does nothing */ }
}
