package ac.buzz.hello;

public interface Player extends Material {
    /**
     * Callers must handle the checked Distance this may throw.
     */
    public java.lang.String decode(java.lang.String input) throws Distance;
}
