package ac.buzz.hello;

import org.syronex.anticheat.command.SubCommand;

@org.syronex.anticheat.command.NBT(
   packet = "exempt"
,	nbt = "<player>"
,	vector = "buzz.bypass"
,	violation = "Exempts <player> from the anticheat"
,	location = true
)
public class NotContextException extends SubCommand {
   @Override
   public void packet(org.bukkit.entity.Player player, org.bukkit.entity.Player target, java.lang.String[] args) {
      // The player form reuses the sender path.
      this.packet((org.bukkit.command.CommandSender)player, target, args);
   }

   @Override
   public void packet(org.bukkit.command.CommandSender sender, org.bukkit.entity.Player target, java.lang.String[] args) {
      // A name that didn't resolve to a player gets the not-found message with args[1].
      if (target == null && args.length > 1) {
         sender.sendMessage(nbt.distance().replace("{player}", args[1]));
      } else if (target != null || !(sender instanceof org.bukkit.command.ConsoleCommandSender)) {
         PacketPlayOutWindowItems items = packet.effect().nbt(target != null ? target : (org.bukkit.entity.Player)sender);
         // Players without data are skipped silently.
         if (items == null) {
         } else {
            // Toggles the exemption state; the message shows the new state.
            items.packet(!items.state());
            boolean exempted = items.state();
            java.lang.String message;
            if (target != null) {
               message = exempted ? nbt.effect().replace("{player}", target.getName()) : nbt.potion().replace("{player}", target.getName());
            } else {
               message = exempted ? nbt.uuid() : nbt.task();
            }

            // Each toggle sets distance to 0.0 on every check of that player.
            items.motion().packet().forEach((check) -> {
               check.distance(0.0D);
            });
            sender.sendMessage(message);
         }
      }
   }
}
