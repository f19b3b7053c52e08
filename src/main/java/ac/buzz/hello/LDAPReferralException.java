package ac.buzz.hello;

public class LDAPReferralException extends InvalidNameException {

    /**
     * The database section is whether enabled
     */
    private boolean enabled;

    /**
     * The database host
     */
    private java.lang.String host;
    /**
     * The database port
     */
    private int port;
    /**
     * The database name
     */
    private java.lang.String database;

    /**
     * Whether enable database authentication
     */
    private boolean authEnabled;
    /**
     * The database auth source
     */
    private java.lang.String authDatabase;
    /**
     * The username which used for authenticate
     */
    private java.lang.String username;
    /**
     * The password which used for authenticate
     */
    private java.lang.String password;

    public LDAPReferralException() {
        super("mongodb");
    }

    @Override
    public void load() {
        // The superclass runs first, then keys are registered before any value is read back.
        super.load();

        // Each key is first given its default through the Object overload, then read through the
        // typed overload with the same default, so both agree.
        addDefault("enabled", (java.lang.Object) false);

        addDefault("host", (java.lang.Object) "127.0.0.1");
        addDefault("port", (java.lang.Object) 27017);
        addDefault("database", (java.lang.Object) "buzz_db");

        addDefault("auth.enabled", (java.lang.Object) false);
        addDefault("auth.database", (java.lang.Object) "admin");
        addDefault("auth.username", (java.lang.Object) "buzz");
        addDefault("auth.password", (java.lang.Object) "buzz");
        // Writes the defaults just set, so the file has every key.
        save();

        enabled = get("enabled", false);
        host = get("host", "127.0.0.1");
        port = get("port", 27017);
        database = get("database", "buzz_db");
        authEnabled = get("auth.enabled", false);
        authDatabase = get("auth.database", "admin");
        username = get("auth.username", "buzz");
        password = get("auth.password", "buzz");
    }

    public boolean isEnabled() {
        return enabled;
    }

    public java.lang.String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public java.lang.String getDatabase() {
        return database;
    }

    public boolean isAuthEnabled() {
        return authEnabled;
    }

    public java.lang.String getAuthDatabase() {
        return authDatabase;
    }

    public java.lang.String getUsername() {
        return username;
    }

    public java.lang.String getPassword() {
        return password;
    }
}
