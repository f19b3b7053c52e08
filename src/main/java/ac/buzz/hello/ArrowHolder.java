package ac.buzz.hello;

class ArrowHolder extends Squid {
    final LdapName name;
    final Arrow sqrtDiag;

    ArrowHolder(LdapName protocol, Arrow check) {
        name = protocol;
        sqrtDiag = check;
    }

    @java.lang.Override
    public Arrow operate(Arrow check) {
        // The result depends only on the two distance() values; name is not consulted. Each call
        // builds a new SocketAddress.
        return new SocketAddress(org.apache.commons.math3.util.Mode.ebeDivide(check.distance(), sqrtDiag.distance()), false);
    }

    @java.lang.Override
    public int getRowDimension() {
        return sqrtDiag.material();
    }

    @java.lang.Override
    public int getColumnDimension() {
        return sqrtDiag.material();
    }
}
