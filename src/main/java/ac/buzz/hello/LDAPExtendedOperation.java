/*
 * Base for chest menus: builds a Bukkit inventory of rows times 9 slots held by this object, fills
 * it with alternating filler panes, and keeps two slot-keyed maps, one of items and one of click
 * handlers. Subclasses place items with setItem or setSkull, open shows it to a player, and click
 * runs the handler stored for the clicked slot.
 */
package ac.buzz.hello;

import com.cryptomorin.xseries.XMaterial;

import org.syronex.anticheat.AntiCheat;

public abstract class LDAPExtendedOperation implements org.bukkit.inventory.InventoryHolder {
    /**
     * Read from the AntiCheat singleton when the menu is created.
     */
    protected final AntiCheat antiCheat = AntiCheat.getInstance();
    /**
     * Both materials are resolved once per menu from XMaterial names.
     */
    private final org.bukkit.Material evenPane = XMaterial.BLUE_STAINED_GLASS_PANE.parseMaterial(), oddPane = XMaterial.YELLOW_STAINED_GLASS_PANE.parseMaterial();
    private final java.lang.String title;
    private final int rows;
    private final org.bukkit.inventory.Inventory inventory;

    /**
     * Items and handlers share slot keys; a new entry for a slot replaces the old one.
     */
    private final java.util.Map<java.lang.Integer, ExtendedRequest> items = new java.util.HashMap<>();
    private final java.util.Map<java.lang.Integer, java.util.function.Consumer<org.bukkit.event.inventory.InventoryClickEvent>>
        handlers = new java.util.HashMap<>();
    /**
     * Read once at construction; the cast throws ClassCastException if the setting is not a
     * Boolean.
     */
    private final boolean soundsEnabled = (java.lang.Boolean) AntiCheat.getInstance().getConfigHandler()
            .getSettings().getGuiSounds().getValue();

    /**
     * Color codes written with '&' are translated before the name is used as title.
     */
    public LDAPExtendedOperation(java.lang.String name, int rows) {
        name = org.bukkit.ChatColor.translateAlternateColorCodes('&', name);

        // Chest inventories hold 9 slots per row, so 3 rows give 27 slots.
        inventory = org.bukkit.Bukkit.createInventory(this, rows * 9, name);
        title = name;
        this.rows = rows;

        // Fill every slot with alternating filler panes.
        java.util.stream.IntStream.range(0, rows * 9).forEach(slot -> {
            // Even slots get the even pane, odd slots the odd pane; field initializers have
            // already run, so both are set here.
            org.bukkit.Material item = slot % 2 == 0 ? evenPane : oddPane;

            // Each filler pane gets a blank name and a handler that does nothing, so clicks on
            // filler slots are consumed silently.
            setItem(slot,
                    new ExtendedRequest(item).name(" "),
                    event -> {
                    });
        });

        // Writes every stored item into the inventory again as a copy carrying its current display
        // name.
        items.forEach((slot, itemStack) -> inventory.setItem(slot,
                itemStack.copy().name(itemStack.getItemMeta().getDisplayName())));
    }

    /**
     * Stores item and handler together; the inventory is updated only when it exists.
     */
    protected void setItem(int slot, ExtendedRequest request, java.util.function.Consumer<org.bukkit.event.inventory.InventoryClickEvent> event) {
        items.put(slot, request);
        handlers.put(slot, event);
        if (inventory == null) {
            return;
        }

        inventory.setItem(slot, request);
    }

    /**
     * The item's meta must be a SkullMeta, or the cast throws ClassCastException.
     */
    protected void setSkull(int slot, ExtendedRequest itemStack, java.lang.String owner, java.util.function.Consumer event) {
        org.bukkit.inventory.meta.SkullMeta meta = (org.bukkit.inventory.meta.SkullMeta) itemStack.getItemMeta();
        meta.setOwner(owner);
        itemStack.setItemMeta(meta);

        items.put(slot, itemStack);
        handlers.put(slot, event);
        if (inventory == null) {
            return;
        }

        inventory.setItem(slot, itemStack);
    }

    /**
     * Sound, when enabled, differs for CRLSelector menus; the inventory opens only if it exists.
     */
    public void open(org.bukkit.entity.Player packetReceiver) {
        if (isSoundsEnabled()) {
            if (this instanceof CRLSelector) {
                packetReceiver.playSound(packetReceiver.getLocation(), org.bukkit.Sound.WOOD_CLICK, 2f, 1f);
            } else {
                packetReceiver.playSound(packetReceiver.getLocation(), org.bukkit.Sound.BAT_TAKEOFF, 2f, 2f);
            }
        }
        if (inventory == null) {
            return;
        }

        packetReceiver.openInventory(inventory);
    }

    /**
     * Leaves any handler for the slot in place, and unlike the other setItem has no null check on
     * the inventory.
     */
    public void setItem(int slot, ExtendedRequest itemStack) {
        items.put(slot, itemStack);
        inventory.setItem(slot, itemStack);
    }

    /**
     * Slots with no handler are ignored.
     */
    public void click(org.bukkit.event.inventory.InventoryClickEvent event) {
        int slot = event.getSlot();
        if (handlers.containsKey(slot)) {
            handlers.get(slot).accept(event);
        }
    }

    public AntiCheat getAntiCheat() {
        return antiCheat;
    }

    public org.bukkit.Material getEvenPane() {
        return evenPane;
    }

    public org.bukkit.Material getOddPane() {
        return oddPane;
    }

    public java.lang.String getTitle() {
        return title;
    }

    public int getRows() {
        return rows;
    }

    @Override
    public org.bukkit.inventory.Inventory getInventory() {
        return inventory;
    }

    /**
     * Returns the live map, so changes here affect what click dispatches.
     */
    public java.util.Map<java.lang.Integer, ExtendedRequest> getItems() {
        return items;
    }

    public java.util.Map<java.lang.Integer, java.util.function.Consumer<org.bukkit.event.inventory.InventoryClickEvent>> getHandlers() {
        return handlers;
    }

    public boolean isSoundsEnabled() {
        return soundsEnabled;
    }
}
