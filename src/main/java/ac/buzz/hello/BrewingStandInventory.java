package ac.buzz.hello;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandMap;
import org.syronex.anticheat.command.SubCommand;

/**
 * The sub-commands of "/buzz". The first instance registers the root command in the server's
 * command map; the ones reloadChecks builds later find it there, and the root command reads the
 * list of the current instance.
 */
public class BrewingStandInventory {

    /**
     * Arrays.asList gives a fixed-size list: adding or removing sub-commands throws.
     */
    private final List<SubCommand> commands = java.util.Arrays.asList(new NamingException(), new NotContextException(), new GuiCommand());

    public BrewingStandInventory() {
        CommandMap commandMap = (CommandMap) CraftPortalCreateEvent.getFieldValue(
                CraftPortalCreateEvent.getField(Bukkit.getServer().getClass(), "commandMap"), Bukkit.getServer());

        // Registering is skipped when "buzz" is taken, so a rebuild adds no second root command.
        if (commandMap.getCommand("buzz") == null) {
            commandMap.register("buzz", new org.syronex.anticheat.command.Packet(this.commands));
        }
    }

    public List<SubCommand> getSubCommands() {
        return this.commands;
    }
}
