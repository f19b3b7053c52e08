// Stand-in for the host: Bukkit 1.8.8 API (with the Spigot part).
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
    String getDisplayName();

    void setDisplayName(String name);

    boolean isOnline();

    void kickPlayer(String message);

    void chat(String message);

    boolean performCommand(String command);

    void playSound(Location location, Sound sound, float volume, float pitch);

    boolean isSneaking();

    void setSneaking(boolean sneak);

    boolean isSprinting();

    void setSprinting(boolean sprinting);

    boolean isFlying();

    void setFlying(boolean value);

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);

    float getWalkSpeed();

    void setWalkSpeed(float value);

    float getFlySpeed();

    void setFlySpeed(float value);

    Spigot spigot();

    abstract class Spigot {
        public abstract void sendMessage(BaseComponent component);

        public abstract void sendMessage(BaseComponent... components);
    }
}
