package ac.buzz.hello;

class ServerModCheck extends FastBreakCheck {

    final SpoofCheck check;

    /**
     * limit goes straight to the FastBreakCheck constructor; nextGeneration() always returns null.
     */
    ServerModCheck(SpoofCheck selection, int limit) {
        super(limit);
        check = selection;
    }

    public PacketFrequencyCheck nextGeneration() {
        return null;
    }

}
