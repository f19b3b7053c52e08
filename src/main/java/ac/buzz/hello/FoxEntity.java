package ac.buzz.hello;

// Stands for org.apache.commons.codec.language.bm.Rule (Commons Codec 1.15): its private contains,
// which the tree calls.
final class FoxEntity {

    private FoxEntity() {
    }

    /**
     * Exact char comparison with no case folding. An empty sequence gives false.
     */
    static boolean contains(CharSequence chars, char input) {
        for (int i = 0; i < chars.length(); i++) {
            if (chars.charAt(i) == input) {
                return true;
            }
        }
        return false;
    }
}
