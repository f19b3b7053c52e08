// Stand-in for the host: CraftBukkit v1_8_R3. The console: prints, and keeps what it was sent.
package org.bukkit.craftbukkit.v1_8_R3.command;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;

public class CraftConsoleCommandSender implements ConsoleCommandSender {
    /** Every message sent to the console, in order, as sent. */
    public final List<String> messages = new CopyOnWriteArrayList<>();

    @Override
    public void sendMessage(String message) {
        this.messages.add(message);
        System.out.println(ChatColor.stripColor(message));
    }

    @Override
    public boolean hasPermission(String name) {
        // True for every permission, unlike CraftBukkit, where default-false permissions fail even
        // for the console.
        return true;
    }
}
