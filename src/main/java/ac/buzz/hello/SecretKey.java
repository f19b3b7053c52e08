/*
 * Acts as a Cipher visitor over AlgorithmParameterGenerator nodes. It attaches a Key attribute to
 * each internal node and leaves leaves untouched. For an internal node, a TrustManager lookup on
 * the plus subtree feeds a second lookup on the minus subtree, and the results decide which Key
 * parts are filled.
 */
package ac.buzz.hello;

class SecretKey implements Cipher {
    /**
     * The order is fixed at PLUS_MINUS_SUB, whatever node is passed.
     */
    public SecretKeyFactory visitOrder(AlgorithmParameterGenerator node) {
        return SecretKeyFactory.PLUS_MINUS_SUB;
    }
    /**
     * Builds the Key from up to two lookups. The node list holds the two nodes from each lookup
     * that succeeds, then the whole getParent() chain.
     */
    public void visitInternalNode(AlgorithmParameterGenerator node) {
        AbstractCollection plusOutside = null;
        AbstractCollection plusInside = null;
        Currency splitters = null;

        // The plus subtree is checked against a copy of the node's cut.
        TrustManager plusChar = new TrustManager(node.getPlus(), node.getCut().copySelf());
        if (plusChar.touchOutside()) {
            // The minus subtree is checked against what the plus lookup touched outside; only when
            // that touches inside is plusOutside set.
            TrustManager minusChar = new TrustManager(node.getMinus(), plusChar.outsideTouching());
            if (minusChar.touchInside()) {
                plusOutside = minusChar.insideTouching();
                splitters = new Currency();
                splitters.addAll(minusChar.getInsideSplitters());
                splitters.addAll(plusChar.getOutsideSplitters());
            }
        }
        // Mirrors the first lookup with inside and outside swapped, and reuses the node list if
        // the first lookup created it.
        if (plusChar.touchInside()) {
            TrustManager minusChar = new TrustManager(node.getMinus(), plusChar.insideTouching());
            if (minusChar.touchOutside()) {
                plusInside = minusChar.outsideTouching();
                if (splitters == null) splitters = new Currency();
                splitters.addAll(minusChar.getOutsideSplitters());
                splitters.addAll(plusChar.getInsideSplitters());
            }
        }
        // Parents are added only when a lookup succeeded; with neither, the Key gets null for all
        // three parts.
        if (splitters != null) {
            AlgorithmParameterGenerator up = node.getParent();
            while (up != null) {
                splitters.add(up);
                up = up.getParent();
            }
        }
        node.setAttribute(new Key(plusOutside, plusInside, splitters));
    }
    public void visitLeafNode(AlgorithmParameterGenerator node) { /* Does nothing */ }
}
