// Stand-in for the host: Bukkit 1.8.8 API.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
    boolean setOwner(String owner);

    @Override
    SkullMeta clone();
}
