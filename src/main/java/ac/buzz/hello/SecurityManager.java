package ac.buzz.hello;

class SecurityManager {
    /**
     * Holds case numbers 1 to 3, indexed by AbstractMap ordinal; 0 means no case. A missing
     * constant is skipped rather than failing class initialization.
     */
    static final int[] $SwitchMap$ac$buzz$hello$AbstractMap = new int[AbstractMap.values().length];

    static {
        try {
            $SwitchMap$ac$buzz$hello$AbstractMap[AbstractMap.PLUS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ac$buzz$hello$AbstractMap[AbstractMap.MINUS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ac$buzz$hello$AbstractMap[AbstractMap.BOTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
