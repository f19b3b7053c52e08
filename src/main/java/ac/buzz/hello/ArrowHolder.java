package ac.buzz.hello;

class ArrowHolder extends Squid {
    final LdapName name;
    final Arrow arrow;

    ArrowHolder(LdapName protocol, Arrow check) {
        name = protocol;
        arrow = check;
    }

    @java.lang.Override
    public Arrow packet(Arrow check) {
        // The result depends only on the two distance() values; name is not consulted. Each call
        // builds a new SocketAddress.
        return new SocketAddress(org.apache.commons.math3.util.Mode.violation(check.distance(), arrow.distance()), false);
    }

    @java.lang.Override
    public int material() {
        return arrow.material();
    }

    @java.lang.Override
    public int distance() {
        return arrow.material();
    }
}
