package ac.buzz.hello;

import org.syronex.anticheat.AntiCheat;

public abstract class LDAPExtendedOperation implements org.bukkit.inventory.InventoryHolder {
    protected final AntiCheat packet = AntiCheat.getInstance();
    private final org.bukkit.Material nbt = CraftInventoryMoveItemEvent.BLUE_STAINED_GLASS_PANE.motion(), vector = CraftInventoryMoveItemEvent.YELLOW_STAINED_GLASS_PANE.motion();
    private final java.lang.String violation;
    private final int location;
    private final org.bukkit.inventory.Inventory material;

    private final java.util.Map<java.lang.Integer, ExtendedRequest> distance = new java.util.HashMap<>();
    private final java.util.Map<java.lang.Integer, java.util.function.Consumer<org.bukkit.event.inventory.InventoryClickEvent>>
        motion = new java.util.HashMap<>();
    /**
     * Read once from the configuration at construction; later config changes don't affect an
     * existing menu.
     */
    private final boolean block = (java.lang.Boolean) AntiCheat.getInstance().getConfigHandler()
            .getSettings().getGuiSounds().getValue();

    public LDAPExtendedOperation(java.lang.String name, int location) {
        // Colour codes with & are translated before the name becomes the title and is stored.
        name = org.bukkit.ChatColor.translateAlternateColorCodes('&', name);

        // location is a row count; chest inventories hold 9 slots per row, so 3 rows give 27
        // slots.
        material = org.bukkit.Bukkit.createInventory(this, location * 9, name);
        violation = name;
        this.location = location;

        // Fill every slot with alternating filler panes.
        java.util.stream.IntStream.range(0, location * 9).forEach(slot -> {
            // Even slots get the nbt pane, odd slots the vector pane; field initializers have
            // already run, so both are set here.
            org.bukkit.Material item = slot % 2 == 0 ? nbt : vector;

            // Each filler slot gets a no-op handler, so clicks on filler are accepted and ignored.
            packet(slot,
                    new ExtendedRequest(item).packet(" "),
                    event -> {
                    });
        });

        distance.forEach((slot, itemStack) -> material.setItem(slot,
                itemStack.packet().packet(itemStack.getItemMeta().getDisplayName())));
    }

    protected void packet(int slot, ExtendedRequest request, java.util.function.Consumer<org.bukkit.event.inventory.InventoryClickEvent> event) {
        distance.put(slot, request);
        motion.put(slot, event);
        if (material == null) {
            return;
        }

        material.setItem(slot, request);
    }

    protected void packet(int slot, ExtendedRequest itemStack, java.lang.String owner, java.util.function.Consumer event) {
        // The cast requires a skull item; any other meta throws ClassCastException.
        org.bukkit.inventory.meta.SkullMeta meta = (org.bukkit.inventory.meta.SkullMeta) itemStack.getItemMeta();
        meta.setOwner(owner);
        // getItemMeta returns a copy, so the owner only takes effect once the meta is set back.
        itemStack.setItemMeta(meta);

        distance.put(slot, itemStack);
        motion.put(slot, event);
        if (material == null) {
            return;
        }

        material.setItem(slot, itemStack);
    }

    public void packet(org.bukkit.entity.Player packetReceiver) {
        // Sound plays only when the config flag is on; CRLSelector menus use a different sound.
        if (motion()) {
            if (this instanceof CRLSelector) {
                packetReceiver.playSound(packetReceiver.getLocation(), org.bukkit.Sound.WOOD_CLICK, 2f, 1f);
            } else {
                packetReceiver.playSound(packetReceiver.getLocation(), org.bukkit.Sound.BAT_TAKEOFF, 2f, 2f);
            }
        }
        if (material == null) {
            return;
        }

        packetReceiver.openInventory(material);
    }

    /**
     * Unlike the other overloads, this leaves the slot's existing click handler in place.
     */
    public void packet(int slot, ExtendedRequest itemStack) {
        distance.put(slot, itemStack);
        material.setItem(slot, itemStack);
    }

    public void packet(org.bukkit.event.inventory.InventoryClickEvent event) {
        int slot = event.getSlot();
        // Slots without a handler are ignored; after construction every slot has at least the
        // filler handler.
        if (motion.containsKey(slot)) {
            motion.get(slot).accept(event);
        }
    }

    public AntiCheat packet() {
        return packet;
    }

    public org.bukkit.Material nbt() {
        return nbt;
    }

    public org.bukkit.Material vector() {
        return vector;
    }

    public java.lang.String violation() {
        return violation;
    }

    public int location() {
        return location;
    }

    @Override
    public org.bukkit.inventory.Inventory getInventory() {
        return material;
    }

    public java.util.Map<java.lang.Integer, ExtendedRequest> material() {
        return distance;
    }

    public java.util.Map<java.lang.Integer, java.util.function.Consumer<org.bukkit.event.inventory.InventoryClickEvent>> distance() {
        return motion;
    }

    public boolean motion() {
        return block;
    }
}
