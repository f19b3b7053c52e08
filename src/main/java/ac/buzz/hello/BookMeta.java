package ac.buzz.hello;

/**
 * The menus, built once from the current settings; AntiCheat builds a new one when settings change
 * elsewhere (rebuildMenus, reloadChecks).
 */
public class BookMeta {
    /**
     * Built with the instance, so it shows the settings at construction.
     */
    private final PolicyNode menu = new PolicyNode();

    /**
     * The root menu.
     */
    public LDAPExtendedOperation getMenu() {
        return this.menu;
    }
}
