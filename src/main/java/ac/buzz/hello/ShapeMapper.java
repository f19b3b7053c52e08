package ac.buzz.hello;

class ShapeMapper implements AbstractSet {
    private final Rotation rotation;

    ShapeMapper(Rotation mapper) {
        this.rotation = mapper;
    }

    public InputSource packet(ExploitCheck check) {
        // Throws ClassCastException if check is not an InputSource.
        InputSource flag = (InputSource) check;
        return new InputSource(rotation.packet(flag.location()));
    }

    public Node packet(BigInteger theta) {
        Node sphere = (Node) theta;
        // The first three fields go through mapper; the fourth is passed through unchanged.
        return new Node(
                rotation.packet(sphere.pole),
                rotation.packet(sphere.x),
                rotation.packet(sphere.y),
                sphere.tolerance
        );
    }

    /**
     * Returns centre unchanged; radius and scale are ignored.
     */
    public AbstractCollection apply(
            AbstractCollection centre, BigInteger radius, BigInteger scale) {
        return centre;
    }

    public BigInteger apply(BigInteger check) {
        return packet(check);
    }

    public ExploitCheck apply(ExploitCheck check) {
        return packet(check);
    }
}
