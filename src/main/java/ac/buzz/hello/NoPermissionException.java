/*
 * Loads the "checks" configuration. For every check in the registry template it reads enabled,
 * punish, punish-vl and punish-type, falling back to the check's current value when a key is
 * absent. It applies the result to the check and keeps an option entry for each key. All entries
 * are then added as defaults, refreshed from the config, saved, and the config is reloaded from
 * its file.
 */
package ac.buzz.hello;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.configuration.InvalidConfigurationException;
import org.syronex.anticheat.AntiCheat;

public class NoPermissionException extends InvalidNameException {
   public final List booleanOptions = new ArrayList<>();
   public final List intOptions = new ArrayList<>();
   public final List stringOptions = new ArrayList<>();

   public NoPermissionException() {
      super("checks");
   }

   @Override
   public void load() {
      super.load();
      AntiCheat.getInstance().getCheckRegistry().getTemplate().getAll().forEach((check) -> {
         java.lang.String path = check.getDebugKey();
         boolean enabled;
         // Keys are the check's debug key plus a suffix, e.g. key k gives "k.enabled". The
         // assignment inside valueOf keeps the same value for setActive below.
         this.booleanOptions.add(new ContextNotEmptyException(path + ".enabled", java.lang.Boolean.valueOf(enabled = this.config.contains(path + ".enabled") ? this.config.getBoolean(path + ".enabled") : check.isActive())));
         boolean punish;
         this.booleanOptions.add(new ContextNotEmptyException(path + ".punish", java.lang.Boolean.valueOf(punish = this.config.contains(path + ".punish") ? this.config.getBoolean(path + ".punish") : check.isPunishable())));
         int punishViolations;
         this.intOptions.add(new ContextNotEmptyException(path + ".punish-vl", java.lang.Integer.valueOf(punishViolations = this.config.contains(path + ".punish-vl") ? this.config.getInt(path + ".punish-vl") : check.getPunishVl())));
         java.lang.String punishType;
         this.stringOptions.add(new ContextNotEmptyException(path + ".punish-type", punishType = this.config.contains(path + ".punish-type") ? this.config.getString(path + ".punish-type") : check.getPunishment().name()));
         check.setActive(enabled);
         check.setPunishable(punish);
         check.setPunishVl(punishViolations);
         // punish-type must match a constant name of Packet. Otherwise valueOf throws
         // IllegalArgumentException, which escapes forEach and stops load() before later checks.
         check.setPunishment(org.syronex.anticheat.check.Packet.valueOf(punishType));
      });
      // Entries are grouped by type (all booleans, then ints, then strings), not by check.
      this.options.addAll(this.booleanOptions);
      this.options.addAll(this.intOptions);
      this.options.addAll(this.stringOptions);
      // Each entry is first added as a default, then re-read from the config. An entry keeps its
      // own value when the key is absent.
      this.options.forEach((java.util.function.Consumer<ContextNotEmptyException>) (entry) -> {
         this.addDefault(entry.getKey(), entry.getValue());
      });
      this.options.forEach((java.util.function.Consumer<ContextNotEmptyException>) (entry) -> {
         entry.setValue(this.config.get(entry.getKey(), entry.getValue()));
      });
      // The file is written first and then reloaded. A read failure is only printed, so load()
      // still finishes normally.
      this.save();

      try {
         this.config.load(this.file);
      } catch (IOException | InvalidConfigurationException e) {
         e.printStackTrace();
      }

      // copyDefaults(true) makes later saves write missing default keys, and copyHeader(true)
      // keeps the file header.
      this.config.options().copyDefaults(true).copyHeader(true);
   }
}
