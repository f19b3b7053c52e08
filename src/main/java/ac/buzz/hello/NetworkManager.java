/*
 * A TimerTask that acts on one player's data when run. It marks the info as shown, then sends the
 * player a block of lines framed by blank lines. The block names the server software, the
 * "license" string from the plugin config, the plugin version and the server version. Finally it
 * plays a wolf bark at the player's location.
 */
package ac.buzz.hello;

class NetworkManager extends java.util.TimerTask {
   final PacketPlayOutWindowItems data;
   final org.bukkit.entity.Player player;
   final ScoreboardManager manager;

   NetworkManager(ScoreboardManager manager, PacketPlayOutWindowItems data, org.bukkit.entity.Player player) {
      this.manager = manager;
      this.data = data;
      this.player = player;
   }

   @Override
   public void run() {
      // Null data means no info is sent and no sound plays.
      if (this.data != null) {
         // The info-shown flag is set before any message goes out.
         this.data.setInfoShown(true);
         this.player.sendMessage("");
         this.player.sendMessage("§f§lINFO: §eThis server is running §bBuzz§e.");
         this.player.sendMessage("§f§lLICENSE: §a" + this.manager.antiCheat.getPlugin().getConfig().getString("license"));
         this.player.sendMessage("§f§lBUZZ VERSION: §a" + this.manager.antiCheat.getPluginVersion());
         this.player.sendMessage("§f§lSERVER VERSION: §a" + this.manager.antiCheat.getServerVersion());
         this.player.sendMessage("");
         // Plays at volume 5.0 and pitch 1.0 at the player's own location.
         this.player.playSound(this.player.getLocation(), org.bukkit.Sound.WOLF_BARK, 5.0F, 1.0F);
      }
   }
}
