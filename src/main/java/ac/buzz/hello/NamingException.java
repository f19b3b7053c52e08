/*
 * Builds the help menu and sends it to the calling player as one message: a blank line, a gold
 * "[Buzz] Commands" header, one line per registered subcommand with its name and description, then
 * a blank line.
 */
package ac.buzz.hello;

import org.syronex.anticheat.command.SubCommand;

@org.syronex.anticheat.command.NBT(
   name = "help"
,	permission = "buzz.help"
,	description = "Displays a help menu"
)
public class NamingException extends SubCommand {
   /**
    * This overload has an empty body, so a sender that is not a player receives no help text.
    */
   @Override
   public void run(org.bukkit.command.CommandSender sender, org.bukkit.entity.Player target, java.lang.String[] args) {
   }

   @Override
   public void run(org.bukkit.entity.Player player, org.bukkit.entity.Player target, java.lang.String[] args) {
      java.lang.StringBuilder builder = new java.lang.StringBuilder();
      builder.append("\n");
      builder.append(PacketPlayInTabComplete.B_GOLD).append("[Buzz] Commands").append(PacketPlayInTabComplete.YELLOW).append("\n");
      // Lines follow the iteration order of getSubCommands(). Each line is the gold "/buzz " plus
      // the name, a gray dash, then the yellow description.
      antiCheat.getCommands().getSubCommands().forEach((command) -> {
         builder.append(PacketPlayInTabComplete.GOLD).append("/buzz ").append(command.getName()).append(PacketPlayInTabComplete.GRAY).append(" - ").append(PacketPlayInTabComplete.YELLOW).append(command.getDescription()).append("\n");
      });
      builder.append(" \n");
      player.sendMessage(builder.toString());
   }
}
