/*
 * Base for the plugin's subcommands. The constructor copies name, permission, description and
 * console flag from the command NBT annotation on the concrete class, and Packet.execute uses the
 * name to find a subcommand, the permission and console flag to gate it, then calls the run
 * overload matching the sender's type.
 */
package org.syronex.anticheat.command;

import ac.buzz.hello.OperationNotSupportedException;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.syronex.anticheat.AntiCheat;

public abstract class SubCommand {

    protected final AntiCheat antiCheat = AntiCheat.getInstance();
    /**
     * Fetched once when the subcommand is constructed.
     */
    protected final OperationNotSupportedException messages = antiCheat.getConfigHandler().getMessages();

    private String name;

    private String permission;

    private String description;

    private boolean consoleAllowed;

    public SubCommand() {
        Class c = this.getClass();

        // Without the annotation the constructor returns early, leaving name, permission and
        // description null and consoleAllowed false.
        if (!c.isAnnotationPresent(NBT.class)) {
            antiCheat.getPlugin().getLogger().warning(String.format("Malformed check class %s", c.getSimpleName()));
            return;
        }

        NBT annotation = (NBT) c.getAnnotation(NBT.class);

        this.name = annotation.name();
        this.permission = annotation.permission();
        this.description = annotation.description();
        this.consoleAllowed = annotation.consoleAllowed();
    }

    /**
     * Packet.execute calls this overload for players and the CommandSender one for the console;
     * both receive the full argument array.
     */
    public abstract void run(Player player, Player target, String[] args);

    public abstract void run(CommandSender sender, Player target, String[] args);

    public AntiCheat getAntiCheat() {
        return antiCheat;
    }

    public OperationNotSupportedException getMessages() {
        return messages;
    }

    public String getName() {
        return name;
    }

    public String getPermission() {
        return permission;
    }

    public String getDescription() {
        return description;
    }

    public boolean isConsoleAllowed() {
        return consoleAllowed;
    }
}
