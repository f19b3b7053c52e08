// Stand-in for the host: CraftBukkit v1_8_R3. A fixed number of item slots.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {
    private final InventoryHolder holder;
    private final String title;
    private final ItemStack[] items;
    private final List<HumanEntity> viewers = new CopyOnWriteArrayList<>();

    public CraftInventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        this.items = new ItemStack[size];
    }

    @Override
    public int getSize() {
        return this.items.length;
    }

    @Override
    public String getName() {
        return this.title;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public ItemStack getItem(int index) {
        return this.items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        this.items[index] = item == null || item.getType() == Material.AIR ? null : item;
    }

    /** Fills similar stacks first, then empty slots; returns what did not fit, by argument index. */
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < stacks.length; i++) {
            ItemStack stack = stacks[i].clone();
            int remaining = stack.getAmount();
            for (int slot = 0; slot < this.items.length && remaining > 0; slot++) {
                ItemStack present = this.items[slot];
                if (present != null && present.isSimilar(stack) && present.getAmount() < present.getMaxStackSize()) {
                    int moved = Math.min(remaining, present.getMaxStackSize() - present.getAmount());
                    present.setAmount(present.getAmount() + moved);
                    remaining -= moved;
                }
            }
            for (int slot = 0; slot < this.items.length && remaining > 0; slot++) {
                if (this.items[slot] == null) {
                    ItemStack placed = stack.clone();
                    placed.setAmount(Math.min(remaining, stack.getMaxStackSize()));
                    this.items[slot] = placed;
                    remaining -= placed.getAmount();
                }
            }
            if (remaining > 0) {
                stack.setAmount(remaining);
                leftover.put(i, stack);
            }
        }
        return leftover;
    }

    @Override
    public ItemStack[] getContents() {
        return Arrays.copyOf(this.items, this.items.length);
    }

    @Override
    public void setContents(ItemStack[] items) {
        if (items.length > this.items.length) {
            throw new IllegalArgumentException("Invalid inventory size; expected " + this.items.length + " or less");
        }
        for (int i = 0; i < this.items.length; i++) {
            setItem(i, i < items.length ? items[i] : null);
        }
    }

    @Override
    public void clear(int index) {
        this.items[index] = null;
    }

    @Override
    public void clear() {
        Arrays.fill(this.items, null);
    }

    @Override
    public List<HumanEntity> getViewers() {
        return this.viewers;
    }

    @Override
    public InventoryHolder getHolder() {
        return this.holder;
    }
}
