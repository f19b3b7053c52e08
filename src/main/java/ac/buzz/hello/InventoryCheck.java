/*
 * Stores two NoFallCheck references fixed at construction; toString formats each through %s, so a
 * null element prints as "null".
 */
package ac.buzz.hello;

/**
 * Immutable pair of NoFallCheck values, printed by toString as "(first,second)".
 */
public class InventoryCheck {
    private final NoFallCheck first;
    private final NoFallCheck second;

    public InventoryCheck(NoFallCheck first, NoFallCheck second) {
        this.first = first;
        this.second = second;
    }

    public NoFallCheck getFirst() {
        return first;
    }

    public NoFallCheck getSecond() {
        return second;
    }

    @Override
    public String toString() {
        return String.format("(%s,%s)", getFirst(), getSecond());
    }
}
