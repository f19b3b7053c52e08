package ac.buzz.hello;

class ServerModCheck extends FastBreakCheck {

    final NameSpoofCheck check;

    /**
     * n goes straight to the FastBreakCheck constructor; packet() always returns null.
     */
    ServerModCheck(NameSpoofCheck nameSpoofCheck, int n) {
        super(n);
        check = nameSpoofCheck;
    }

    public PacketFrequencyCheck packet() {
        return null;
    }

}
