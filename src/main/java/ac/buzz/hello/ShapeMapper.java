package ac.buzz.hello;

class ShapeMapper implements AbstractSet {
    private final Rotation mapper;

    ShapeMapper(Rotation mapper) {
        this.mapper = mapper;
    }

    public InputSource packet(ExploitCheck check) {
        // Throws ClassCastException if check is not an InputSource.
        InputSource flag = (InputSource) check;
        return new InputSource(mapper.packet(flag.location()));
    }

    public Node packet(BigInteger theta) {
        Node sphere = (Node) theta;
        // The first three fields go through mapper; the fourth is passed through unchanged.
        return new Node(
                mapper.packet(sphere.packet),
                mapper.packet(sphere.nbt),
                mapper.packet(sphere.vector),
                sphere.violation
        );
    }

    /**
     * Returns centre unchanged; radius and scale are ignored.
     */
    public AbstractCollection packet(
            AbstractCollection centre, BigInteger radius, BigInteger scale) {
        return centre;
    }

    public BigInteger nbt(BigInteger check) {
        return packet(check);
    }

    public ExploitCheck nbt(ExploitCheck check) {
        return packet(check);
    }
}
