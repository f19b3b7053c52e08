// Stand-in for the host: Bukkit 1.8.8 API (a few of the 1.8 entity types).
package org.bukkit.entity;

public enum EntityType {
    DROPPED_ITEM(false), EXPERIENCE_ORB(false), ARROW(false), SNOWBALL(false), FIREBALL(false), ENDER_PEARL(false),
    PRIMED_TNT(false), FALLING_BLOCK(false), ARMOR_STAND(true), MINECART(false), BOAT(false), CREEPER(true),
    SKELETON(true), SPIDER(true), ZOMBIE(true), SLIME(true), ENDERMAN(true), PIG(true), SHEEP(true), COW(true),
    CHICKEN(true), WOLF(true), HORSE(true), VILLAGER(true), IRON_GOLEM(true), PLAYER(true);

    private final boolean alive;

    EntityType(boolean alive) {
        this.alive = alive;
    }

    public boolean isAlive() {
        return this.alive;
    }
}
