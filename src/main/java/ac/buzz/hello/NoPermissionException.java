package ac.buzz.hello;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.configuration.InvalidConfigurationException;
import org.syronex.anticheat.AntiCheat;

public class NoPermissionException extends InvalidNameException {
   public final List location = new ArrayList<>();
   public final List material = new ArrayList<>();
   public final List distance = new ArrayList<>();

   public NoPermissionException() {
      // Every key below uses the "checks" section.
      super("checks");
   }

   @Override
   public void packet() {
      super.packet();
      // Each setting comes from the file when present, else from the check's current value.
      AntiCheat.getInstance().getCheckRegistry().getTemplate().getAll().forEach((check) -> {
         java.lang.String path = check.getDebugKey();
         boolean enabled;
         // Assigning inline gives the list and the check the same value.
         this.location.add(new ContextNotEmptyException(path + ".enabled", java.lang.Boolean.valueOf(enabled = this.nbt.contains(path + ".enabled") ? this.nbt.getBoolean(path + ".enabled") : check.isActive())));
         boolean punish;
         this.location.add(new ContextNotEmptyException(path + ".punish", java.lang.Boolean.valueOf(punish = this.nbt.contains(path + ".punish") ? this.nbt.getBoolean(path + ".punish") : check.isPunishable())));
         int punishViolations;
         this.material.add(new ContextNotEmptyException(path + ".punish-vl", java.lang.Integer.valueOf(punishViolations = this.nbt.contains(path + ".punish-vl") ? this.nbt.getInt(path + ".punish-vl") : check.getPunishVl())));
         java.lang.String punishType;
         this.distance.add(new ContextNotEmptyException(path + ".punish-type", punishType = this.nbt.contains(path + ".punish-type") ? this.nbt.getString(path + ".punish-type") : check.getPunishment().name()));
         check.setActive(enabled);
         check.setPunishable(punish);
         check.setPunishVl(punishViolations);
         // punish-type must exactly name a Packet constant; otherwise valueOf throws
         // IllegalArgumentException.
         check.setPunishment(org.syronex.anticheat.check.Packet.valueOf(punishType));
      });
      // Entries are merged as booleans, then ints, then strings, which is the order written.
      this.violation.addAll(this.location);
      this.violation.addAll(this.material);
      this.violation.addAll(this.distance);
      // First pass registers each key with its default; the second reads the stored value back.
      this.violation.forEach((java.util.function.Consumer<ContextNotEmptyException>) (entry) -> {
         this.packet(entry.vector(), entry.nbt());
      });
      this.violation.forEach((java.util.function.Consumer<ContextNotEmptyException>) (entry) -> {
         entry.packet(this.nbt.get(entry.vector(), entry.nbt()));
      });
      this.nbt();

      try {
         // Load failures are only printed; the check values set above stay in effect.
         this.nbt.load(this.vector);
      } catch (IOException | InvalidConfigurationException e) {
         e.printStackTrace();
      }

      this.nbt.options().copyDefaults(true).copyHeader(true);
   }
}
