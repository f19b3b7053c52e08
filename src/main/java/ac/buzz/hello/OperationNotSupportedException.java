/*
 * Loads the command texts from messages.yml into six colour-translated strings. load first runs
 * the base load, then writes any missing defaults, reads every text back, translates colour codes
 * and saves. The getters only return values after load has run.
 */
package ac.buzz.hello;

import org.bukkit.ChatColor;

/**
 * messages.yml: the texts of the /buzz sub-commands, with &-colour codes. {player} stands for the
 * name the command was given.
 */
public class OperationNotSupportedException extends InvalidNameException {

    private java.lang.String noPermission;
    private java.lang.String notFound;
    private java.lang.String exempted;
    private java.lang.String unexempted;
    private java.lang.String selfExempted;
    private java.lang.String selfUnexempted;

    public OperationNotSupportedException() {
        super("messages");
    }

    @Override
    public void load() {
        // The base load reads the file when it exists and saves it. This class has no public
        // option fields, so its option list stays empty and every text comes from the addDefault
        // and get calls below.
        super.load();

        // addDefault only writes keys the file lacks, so edited texts survive a reload. Because it
        // runs before the reads, get always finds a value, and its second argument is only a
        // fallback.
        addDefault("no-permission", (java.lang.Object) "&cYou do not have permission to use this command.");
        addDefault("player-not-found", (java.lang.Object) "&cPlayer {player} is not online.");
        addDefault("exempt.other", (java.lang.Object) "&e{player} &7is now exempt from the anticheat.");
        addDefault("unexempt.other", (java.lang.Object) "&e{player} &7is no longer exempt from the anticheat.");
        addDefault("exempt.self", (java.lang.Object) "&7You are now exempt from the anticheat.");
        addDefault("unexempt.self", (java.lang.Object) "&7You are no longer exempt from the anticheat.");

        // Each text is translated once at load. For example, "&cPlayer {player} is not online."
        // gets '&c' turned into the section-sign colour code, while {player} stays for the caller
        // to replace.
        noPermission = color(get("no-permission", "&cYou do not have permission to use this command."));
        notFound = color(get("player-not-found", "&cPlayer {player} is not online."));
        exempted = color(get("exempt.other", "&e{player} &7is now exempt from the anticheat."));
        unexempted = color(get("unexempt.other", "&e{player} &7is no longer exempt from the anticheat."));
        selfExempted = color(get("exempt.self", "&7You are now exempt from the anticheat."));
        selfUnexempted = color(get("unexempt.self", "&7You are no longer exempt from the anticheat."));
        // Saved again so the file shows the texts it lacked.
        save();
    }

    /**
     * Only an '&' followed by a valid colour or format character is replaced; any other '&' is
     * kept as typed.
     */
    private static java.lang.String color(java.lang.String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    /**
     * Each getter returns null until load has run.
     */
    public java.lang.String getNoPermission() {
        return noPermission;
    }

    public java.lang.String getNotFound() {
        return notFound;
    }

    public java.lang.String getExempted() {
        return exempted;
    }

    public java.lang.String getUnexempted() {
        return unexempted;
    }

    public java.lang.String getSelfExempted() {
        return selfExempted;
    }

    public java.lang.String getSelfUnexempted() {
        return selfUnexempted;
    }
}
