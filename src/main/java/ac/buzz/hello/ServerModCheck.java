package ac.buzz.hello;

class ServerModCheck extends FastBreakCheck {

    final SpoofCheck check;

    /**
     * n goes straight to the FastBreakCheck constructor; packet() always returns null.
     */
    ServerModCheck(SpoofCheck nameSpoofCheck, int n) {
        super(n);
        check = nameSpoofCheck;
    }

    public PacketFrequencyCheck nextGeneration() {
        return null;
    }

}
