// Stand-in for the host: Bukkit 1.8.8 API.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SimpleCommandMap implements CommandMap {
    protected final Map<String, Command> knownCommands = new HashMap<>();

    @Override
    public boolean register(String fallbackPrefix, Command command) {
        return register(command.getName(), fallbackPrefix, command);
    }

    /** Registers label and prefix:label, then the aliases that are still free; false if the label was taken. */
    public synchronized boolean register(String label, String fallbackPrefix, Command command) {
        label = label.toLowerCase(Locale.ENGLISH).trim();
        fallbackPrefix = fallbackPrefix.toLowerCase(Locale.ENGLISH).trim();
        boolean registered = register(label, command, false, fallbackPrefix);
        List<String> aliases = command.getAliases();
        if (aliases != null) {
            for (String alias : aliases) {
                // Failed aliases stay in the command's alias list; Bukkit removes each alias that
                // fails to register.
                register(alias.toLowerCase(Locale.ENGLISH).trim(), command, true, fallbackPrefix);
            }
        }
        if (!registered) {
            command.setLabel(fallbackPrefix + ":" + label);
        }
        command.register(this);
        return registered;
    }

    private boolean register(String label, Command command, boolean isAlias, String fallbackPrefix) {
        this.knownCommands.put(fallbackPrefix + ":" + label, command);
        if (isAlias && this.knownCommands.containsKey(label)) {
            return false;
        }
        Command existing = this.knownCommands.get(label);
        if (existing != null && existing.getLabel().equals(label)) {
            return false;
        }
        if (!isAlias) {
            command.setLabel(label);
        }
        this.knownCommands.put(label, command);
        return true;
    }

    public boolean dispatch(CommandSender sender, String commandLine) throws CommandException {
        String[] args = commandLine.split(" ");
        if (args.length == 0) {
            return false;
        }
        String sentLabel = args[0].toLowerCase(Locale.ENGLISH);
        Command target = getCommand(sentLabel);
        if (target == null) {
            return false;
        }
        try {
            target.execute(sender, sentLabel, Arrays.copyOfRange(args, 1, args.length));
        } catch (CommandException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw new CommandException("Unhandled exception executing '" + commandLine + "' in " + target, ex);
        }
        return true;
    }

    @Override
    public synchronized Command getCommand(String name) {
        return this.knownCommands.get(name.toLowerCase(Locale.ENGLISH));
    }

    /** Completes the command name (no space yet) or hands the arguments to the command. */
    public List<String> tabComplete(CommandSender sender, String commandLine) throws IllegalArgumentException {
        // A null line throws NullPointerException here; Bukkit checks both arguments first and
        // throws IllegalArgumentException.
        int spaceIndex = commandLine.indexOf(' ');
        if (spaceIndex == -1) {
            List<String> completions = new ArrayList<>();
            synchronized (this) {
                for (Map.Entry<String, Command> entry : this.knownCommands.entrySet()) {
                    if (entry.getKey().startsWith(commandLine.toLowerCase(Locale.ENGLISH))
                            && entry.getValue().testPermissionSilent(sender)) {
                        // Always adds the slash; Bukkit adds it only for player senders.
                        completions.add("/" + entry.getKey());
                    }
                }
            }
            Collections.sort(completions, String.CASE_INSENSITIVE_ORDER);
            return completions;
        }
        Command target = getCommand(commandLine.substring(0, spaceIndex));
        if (target == null || !target.testPermissionSilent(sender)) {
            return null;
        }
        String[] args = commandLine.substring(spaceIndex + 1).split(" ", -1);
        try {
            return target.tabComplete(sender, commandLine.substring(0, spaceIndex), args);
        } catch (CommandException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw new CommandException("Unhandled exception executing tab-completer for '" + commandLine + "' in "
                    + target, ex);
        }
    }
}
