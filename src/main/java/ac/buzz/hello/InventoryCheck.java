package ac.buzz.hello;

/**
 * Immutable pair of NoFallCheck values, printed by toString as "(packet,nbt)".
 */
public class InventoryCheck {
    private final NoFallCheck packet;
    private final NoFallCheck nbt;

    public InventoryCheck(NoFallCheck packet, NoFallCheck nbt) {
        this.packet = packet;
        this.nbt = nbt;
    }

    public NoFallCheck packet() {
        return packet;
    }

    public NoFallCheck nbt() {
        return nbt;
    }

    @Override
    public java.lang.String toString() {
        return java.lang.String.format("(%s,%s)", packet(), nbt());
    }
}
