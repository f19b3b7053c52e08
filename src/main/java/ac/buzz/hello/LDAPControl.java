/*
 * Groups five settings under the section name "mysql", each a ContextNotEmptyException built from
 * a string key and a default, reachable through public fields and matching getters.
 */
package ac.buzz.hello;

public class LDAPControl extends InvalidNameException {

    public ContextNotEmptyException host = new ContextNotEmptyException("host", "localhost");
    /**
     * The only default given as an int rather than a String.
     */
    public ContextNotEmptyException port = new ContextNotEmptyException("port", 3306);
    public ContextNotEmptyException database = new ContextNotEmptyException("database", "localhost");
    /**
     * Keys with a dot, as here, sit under "auth".
     */
    public ContextNotEmptyException username = new ContextNotEmptyException("auth.username", "buzz");
    public ContextNotEmptyException password = new ContextNotEmptyException("auth.password", "buzz");

    public LDAPControl() {
        // Section name handed to InvalidNameException.
        super("mysql");
    }

    public ContextNotEmptyException getHost() {
        return host;
    }

    public ContextNotEmptyException getPort() {
        return port;
    }

    public ContextNotEmptyException getDatabase() {
        return database;
    }

    public ContextNotEmptyException getUsername() {
        return username;
    }

    public ContextNotEmptyException getPassword() {
        return password;
    }
}
