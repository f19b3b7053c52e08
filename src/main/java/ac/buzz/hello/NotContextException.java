/*
 * Subcommand that toggles anticheat exemption for the target player, or for the sender when no
 * target is given. Each toggle resets the buffers of all that player's checks and reports the new
 * state. A player sender is passed to the CommandSender overload, so both kinds of sender share
 * one path.
 */
package ac.buzz.hello;

import org.syronex.anticheat.command.SubCommand;

@org.syronex.anticheat.command.NBT(
   name = "exempt"
,	usage = "<player>"
,	permission = "buzz.bypass"
,	description = "Exempts <player> from the anticheat"
,	consoleAllowed = true
)
public class NotContextException extends SubCommand {
   @Override
   public void run(org.bukkit.entity.Player player, org.bukkit.entity.Player target, java.lang.String[] args) {
      this.run((org.bukkit.command.CommandSender)player, target, args);
   }

   @Override
   public void run(org.bukkit.command.CommandSender sender, org.bukkit.entity.Player target, java.lang.String[] args) {
      // A name was given in args[1] but target is null, so the not-found message gets that name.
      if (target == null && args.length > 1) {
         sender.sendMessage(messages.getNotFound().replace("{player}", args[1]));
      } else if (target != null || !(sender instanceof org.bukkit.command.ConsoleCommandSender)) {
         // With no target, the sender itself is cast to Player and its data is looked up.
         PacketPlayOutWindowItems items = antiCheat.getPlayerData().get(target != null ? target : (org.bukkit.entity.Player)sender);
         // Without player data, nothing is toggled and no message is sent.
         if (items == null) {
         } else {
            items.setExempt(!items.isExempt());
            boolean exempted = items.isExempt();
            java.lang.String message;
            // The message names the target when one was given; otherwise the self-exempt variants
            // are used.
            if (target != null) {
               message = exempted ? messages.getExempted().replace("{player}", target.getName()) : messages.getUnexempted().replace("{player}", target.getName());
            } else {
               message = exempted ? messages.getSelfExempted() : messages.getSelfUnexempted();
            }

            // Each toggle sets the buffer to 0.0 on every check of that player.
            items.getChecks().getAll().forEach((check) -> {
               check.setBuffer(0.0D);
            });
            sender.sendMessage(message);
         }
      }
   }
}
