package ac.buzz.hello;

class NetworkManager extends java.util.TimerTask {
   final PacketPlayOutWindowItems packet;
   final org.bukkit.entity.Player nbt;
   final ScoreboardManager vector;

   NetworkManager(ScoreboardManager manager, PacketPlayOutWindowItems items, org.bukkit.entity.Player player) {
      this.vector = manager;
      this.packet = items;
      this.nbt = player;
   }

   @Override
   public void run() {
      // Null items means no info is sent and no sound plays.
      if (this.packet == null) {
      } else {
         // The location flag is set before any message goes out.
         this.packet.setInfoShown(true);
         this.nbt.sendMessage("");
         this.nbt.sendMessage("§f§lINFO: §eThis server is running §bBuzz§e.");
         // The license text comes straight from the plugin config key "license".
         this.nbt.sendMessage("§f§lLICENSE: §a" + this.vector.packet.getPlugin().getConfig().getString("license"));
         this.nbt.sendMessage("§f§lBUZZ VERSION: §a" + this.vector.packet.getPluginVersion());
         this.nbt.sendMessage("§f§lSERVER VERSION: §a" + this.vector.packet.getServerVersion());
         this.nbt.sendMessage("");
         // A wolf bark plays at the player's location, volume 5, pitch 1.
         this.nbt.playSound(this.nbt.getLocation(), org.bukkit.Sound.WOLF_BARK, 5.0F, 1.0F);
      }
   }
}
