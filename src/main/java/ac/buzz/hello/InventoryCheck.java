package ac.buzz.hello;

/**
 * Immutable pair of NoFallCheck values, printed by toString as "(packet,nbt)".
 */
public class InventoryCheck {
    private final NoFallCheck first;
    private final NoFallCheck second;

    public InventoryCheck(NoFallCheck packet, NoFallCheck nbt) {
        this.first = packet;
        this.second = nbt;
    }

    public NoFallCheck getFirst() {
        return first;
    }

    public NoFallCheck getSecond() {
        return second;
    }

    @Override
    public java.lang.String toString() {
        return java.lang.String.format("(%s,%s)", getFirst(), getSecond());
    }
}
