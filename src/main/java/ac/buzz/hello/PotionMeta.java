/*
 * Creates and loads the plugin's configuration objects, then checks that the alert and setback
 * messages in settings still contain their required placeholders. All six objects share one list
 * in a fixed order. The constructor loads the first five, then adds checks, then validates the
 * messages, and the getters return the individual objects.
 */
package ac.buzz.hello;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.syronex.anticheat.AntiCheat;

public class PotionMeta {

    private final List<InvalidNameException> files = new ArrayList<>();

    private InvalidSearchFilterException settings;
    private OperationNotSupportedException messages;

    private final LDAPReferralException mongodb;
    private final LDAPControl mysql;
    private final PartialResultException cps;
    /**
     * Created by its field initializer before the constructor body runs, but not loaded there; any
     * later call to load() includes it, because it is in the list by then.
     */
    private final NoPermissionException checks = new NoPermissionException();

    public PotionMeta() {
        // The assignments inside the list set the fields and fix the list order at once: cps,
        // mysql, mongodb, messages, settings.
        files.addAll(Arrays.asList(this.cps = new PartialResultException(),
                this.mysql = new LDAPControl(),
                this.mongodb = new LDAPReferralException(),
                this.messages = new OperationNotSupportedException(),
                this.settings = new InvalidSearchFilterException()));

        // load() runs over the first five files only; checks is added afterwards, so it is
        // skipped here.
        load();
        files.add(checks);
        // checkPlaceholders() reads settings after the loop above has loaded it.
        checkPlaceholders();
    }

    public void load() {
        this.files.forEach(InvalidNameException::load);
    }

    public void checkPlaceholders() {
        // The value is cast to String, so a non-String value throws ClassCastException and a null
        // value throws NullPointerException at contains.
        String alert = (String) this.settings.getAlertMessage().getValue();

        // If any one of the four placeholders is missing, the whole message is replaced with the
        // default and two console lines are sent; a message with all four is left as it is.
        if (!alert.contains("%player%") || !alert.contains("%check%") || !alert.contains("%ping%") || !alert.contains("%vl%")) {
            this.settings.getAlertMessage().setValue("&b[AC] &e%player% &7failed &e%check% &b%ping% &7%vl%");

            ConsoleCommandSender console = AntiCheat.getInstance().getServer().getConsoleSender();

            console.sendMessage("[Buzz] alert-message has been reset to default. Missing necessary placeholders for proper debugging.");
            console.sendMessage("[Buzz] Please ensure alert-message contains %player%, %check%, %ping%, and %vl%");
        }

        String setback = (String) this.settings.getSetbackMessage().getValue();

        // Same rule as the alert message, except that %setback% is required in place of %vl%.
        if (!setback.contains("%player%") || !setback.contains("%check%") || !setback.contains("%ping%") || !setback.contains("%setback%")) {
            this.settings.getSetbackMessage().setValue("&b[AC] &e%player%'s &7position was corrected &e%check% &b%ping% %setback%");

            ConsoleCommandSender console = AntiCheat.getInstance().getServer().getConsoleSender();

            console.sendMessage("[Buzz] setback-message has been reset to default. Missing necessary placeholders for proper debugging.");
            console.sendMessage("[Buzz] Please ensure setback-message contains %player%, %check%, %ping%, and %setback%");
        }
    }

    public List<InvalidNameException> getFiles() {
        // Returns the list itself, not a copy, so changes made by callers change what load()
        // visits.
        return files;
    }

    public InvalidSearchFilterException getSettings() {
        return settings;
    }

    public OperationNotSupportedException getMessages() {
        return messages;
    }

    public LDAPReferralException getMongodb() {
        return mongodb;
    }

    public LDAPControl getMysql() {
        return mysql;
    }

    public PartialResultException getCps() {
        return cps;
    }

    public NoPermissionException getChecks() {
        return checks;
    }

}
