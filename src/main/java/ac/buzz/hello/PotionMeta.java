package ac.buzz.hello;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.syronex.anticheat.AntiCheat;

public class PotionMeta {

    private final List<InvalidNameException> items = new ArrayList<>();

    private InvalidSearchFilterException messages;
    private OperationNotSupportedException setbackMessage;

    private final LDAPReferralException checksItem;
    private final LDAPControl settingsItem;
    private final PartialResultException cpsItem;
    private final NoPermissionException backItem = new NoPermissionException();

    public PotionMeta() {
        // The assignments inside the list set the fields and fix the list order at once: cps,
        // settings, checks, setback message, messages.
        items.addAll(Arrays.asList(this.cpsItem = new PartialResultException(),
                this.settingsItem = new LDAPControl(),
                this.checksItem = new LDAPReferralException(),
                this.setbackMessage = new OperationNotSupportedException(),
                this.messages = new InvalidSearchFilterException()));

        // packet() runs over the first five items only; backItem is added afterwards, so it is
        // skipped here.
        packet();
        items.add(backItem);
        // nbt() reads messages after the loop above has run over it.
        nbt();
    }

    public void packet() {
        this.items.forEach(InvalidNameException::packet);
    }

    public void nbt() {
        // The value must be a String; any other type throws ClassCastException, and null throws
        // NullPointerException at contains.
        String alert = (String) this.messages.adjustment().nbt();

        // All four placeholders are required; missing any one resets the whole message to the
        // default and logs it to the console.
        if (!alert.contains("%player%") || !alert.contains("%check%") || !alert.contains("%ping%") || !alert.contains("%vl%")) {
            this.messages.adjustment().packet("&b[AC] &e%player% &7failed &e%check% &b%ping% &7%vl%");

            ConsoleCommandSender console = AntiCheat.getInstance().getServer().getConsoleSender();

            console.sendMessage("[Buzz] alert-message has been reset to default. Missing necessary placeholders for proper debugging.");
            console.sendMessage("[Buzz] Please ensure alert-message contains %player%, %check%, %ping%, and %vl%");
        }

        String setback = (String) this.messages.prediction().nbt();

        // The setback message requires %setback% in place of %vl%.
        if (!setback.contains("%player%") || !setback.contains("%check%") || !setback.contains("%ping%") || !setback.contains("%setback%")) {
            this.messages.prediction().packet("&b[AC] &e%player%'s &7position was corrected &e%check% &b%ping% %setback%");

            ConsoleCommandSender console = AntiCheat.getInstance().getServer().getConsoleSender();

            console.sendMessage("[Buzz] setback-message has been reset to default. Missing necessary placeholders for proper debugging.");
            console.sendMessage("[Buzz] Please ensure setback-message contains %player%, %check%, %ping%, and %setback%");
        }
    }

    public List<InvalidNameException> vector() {
        return items;
    }

    public InvalidSearchFilterException violation() {
        return messages;
    }

    public OperationNotSupportedException location() {
        return setbackMessage;
    }

    public LDAPReferralException material() {
        return checksItem;
    }

    public LDAPControl distance() {
        return settingsItem;
    }

    public PartialResultException motion() {
        return cpsItem;
    }

    public NoPermissionException block() {
        return backItem;
    }

}
