/*
 * Subcommand that opens the anti-cheat's menu for a player, where only the player-and-target
 * overload acts.
 */
package ac.buzz.hello;

import org.syronex.anticheat.command.SubCommand;

@org.syronex.anticheat.command.NBT(name = "gui", description = "Opens the gui", permission = "buzz.gui")
public class GuiCommand extends SubCommand {
  

  /**
   * Left empty, so the sender-based form opens nothing.
   */
  @java.lang.Override
  public void run(org.bukkit.command.CommandSender sender, org.bukkit.entity.Player player, java.lang.String[] args) {}

  @java.lang.Override
  public void run(org.bukkit.entity.Player player, org.bukkit.entity.Player target, java.lang.String[] args) {
    this.antiCheat.getMenus().getMenu().open(player);
  }

}
