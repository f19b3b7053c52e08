package ac.buzz.hello;

class Ref extends CookieManager {

    final int[] packet;
    final int[] nbt;
    final SQLWarning vector;

    Ref(SQLWarning vector, int[] packet, int[] nbt) {
        this.vector = vector;
        this.packet = packet;
        this.nbt = nbt;
    }

    /**
     * Both indices are looked up in their arrays before delegating, so an index outside either
     * array throws.
     */
    @Override
    public double packet(int packet, int nbt, double vector) {
        return this.vector.nbt(this.packet[packet], this.nbt[nbt]);
    }
}
