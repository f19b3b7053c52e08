/*
 * Registers the "buzz" command with its aliases, dispatches to subcommands and offers tab
 * completion. execute looks up the subcommand named by the lowercased first argument in the list
 * held by antiCheat.getCommands(), falls back to "help" when none matches, and passes the second
 * argument resolved as an online player, or null, as the target. Console senders are refused only
 * by subcommands that disallow the console, while players need player data and a permission unless
 * data.isInfoShown() is true. The completion names come from the constructor's subCommands
 * argument, separate from the list execute searches.
 */
package org.syronex.anticheat.command;

import ac.buzz.hello.PacketPlayOutWindowItems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.syronex.anticheat.AntiCheat;

public class Packet extends Command {

    private final AntiCheat antiCheat = AntiCheat.getInstance();

    private List<String> names = new ArrayList<>();
    /**
     * Offered as second-argument completions only after the "config" subcommand.
     */
    private List<String> configOptions = Arrays.asList("reload", "values", "modify");

    public Packet(List<SubCommand> subCommands) {
        super("buzz");

        setUsage("Usage: /buzz <subcommand> [player]");
        setAliases(Arrays.asList("stellarac", "stellaranticheat", "anticheat"));

        names.clear();

        for (SubCommand subCommand : subCommands) {
            names.add(subCommand.getName());
        }
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        if (!(sender instanceof Player)) {
            // No arguments means the help subcommand.
            String subName = args.length == 0 ? "help" : args[0].toLowerCase();

            SubCommand subCommand = antiCheat.getCommands().getSubCommands().stream()
                    .filter(sub -> sub.getName().equals(subName))
                    .findFirst()
                    .orElse(null);

            // Refuses console use when the matched subcommand does not allow the console.
            if (subCommand != null && !subCommand.isConsoleAllowed()) {
                sender.sendMessage("Only players can use this command.");
                return true;
            }

            // The console check above only applies to a matched name, so an unknown name from the
            // console runs help whatever help's own console flag is.
            if (subCommand == null) {
                subCommand = antiCheat.getCommands().getSubCommands().stream()
                        .filter(sub -> sub.getName().equals("help"))
                        .findFirst()
                        .orElse(null);
            }

            // Bukkit's getPlayer returns null when no online player matches, so target may be
            // null; args is passed whole, with the subcommand name still at index 0, and the
            // sender's static type selects the CommandSender overload of run.
            subCommand.run(sender, args.length > 1
                    ? antiCheat.getServer().getPlayer(args[1]) : null, args);
        } else {
            Player player = (Player) sender;
            PacketPlayOutWindowItems data = antiCheat.getPlayerData().get(player);

            // A player without player data gets no reply at all.
            if (data == null) {
                return true;
            }

            // isInfoShown bypasses both this general permission check and the per-subcommand one
            // below.
            if (!player.hasPermission("buzz.command") && !data.isInfoShown()) {
                sender.sendMessage(antiCheat.getConfigHandler().getMessages().getNoPermission());
                return true;
            }

            String subName = args.length == 0 ? "help" : args[0].toLowerCase();
            SubCommand subCommand = antiCheat.getCommands().getSubCommands().stream()
                    .filter(sub -> sub.getName().equals(subName))
                    .findFirst()
                    .orElse(null);

            if (subCommand == null) {
                subCommand = antiCheat.getCommands().getSubCommands().stream()
                        .filter(sub -> sub.getName().equals("help"))
                        .findFirst()
                        .orElse(null);
            }

            // Each subcommand's own permission from its annotation is checked after the general
            // one.
            if (!player.hasPermission(subCommand.getPermission())) {
                if (!data.isInfoShown()) {
                    sender.sendMessage(antiCheat.getConfigHandler().getMessages().getNoPermission());
                    return true;
                }
            }

            // The static type Player selects the Player overload of run here.
            subCommand.run(player, args.length > 1
                    ? antiCheat.getServer().getPlayer(args[1]) : null, args);
        }

        // Always returning true means Bukkit never prints the usage string after execute.
        return true;
    }

    @Override
    public List tabComplete(CommandSender sender, String alias, String[] args) {
        if (sender instanceof Player) {
            if (args.length == 1) {
                List list = new ArrayList();

                for (String name : names) {
                    // startsWith is case-sensitive, and an empty argument lists every name.
                    if (name.startsWith(args[0]) || args[0].isEmpty()) {
                        list.add(name);
                    }
                }
                return list;
            } else if (args.length == 2) {
                String subName = args[0];

                if (subName.equalsIgnoreCase("config")) {
                    List list = new ArrayList();

                    for (String option : configOptions) {
                        if (option.startsWith(args[1]) || args[1].isEmpty()) {
                            list.add(option);
                        }
                    }

                    return list;
                } else if (subName.equalsIgnoreCase("info") || subName.equalsIgnoreCase("cps") || subName.equalsIgnoreCase("exempt")
                        || subName.equalsIgnoreCase("logs")) {
                    List list = new ArrayList();

                    // Online player names are offered for info, cps, exempt and logs.
                    for (Player player : Bukkit.getOnlinePlayers()) {
                        if (player.getName().startsWith(args[1]) || args[1].isEmpty()) {
                            list.add(player.getName());
                        }
                    }

                    return list;
                }
            }
        }
        // Console senders and any other argument position get null.
        return null;
    }

    /**
     * Same as the three-argument version except that "info" does not get player-name completions.
     */
    public List tabComplete(CommandSender sender, String[] args) {
        if (sender instanceof Player) {
            if (args.length == 1) {
                List list = new ArrayList();

                for (String name : names) {
                    if (name.startsWith(args[0]) || args[0].isEmpty()) {
                        list.add(name);
                    }
                }
                return list;
            } else if (args.length == 2) {
                String subName = args[0];

                if (subName.equalsIgnoreCase("config")) {
                    List list = new ArrayList();

                    for (String option : configOptions) {
                        if (option.startsWith(args[1]) || args[1].isEmpty()) {
                            list.add(option);
                        }
                    }

                    return list;
                } else if (subName.equalsIgnoreCase("cps") || subName.equalsIgnoreCase("exempt") || subName.equalsIgnoreCase("logs")) {
                    List list = new ArrayList();

                    for (Player player : Bukkit.getOnlinePlayers()) {
                        if (player.getName().startsWith(args[1]) || args[1].isEmpty()) {
                            list.add(player.getName());
                        }
                    }

                    return list;
                }
            }
        }
        return null;
    }
}
