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
    public void packet() {
        super.packet();

        packet("no-permission", (java.lang.Object) "&cYou do not have permission to use this command.");
        packet("player-not-found", (java.lang.Object) "&cPlayer {player} is not online.");
        packet("exempt.other", (java.lang.Object) "&e{player} &7is now exempt from the anticheat.");
        packet("unexempt.other", (java.lang.Object) "&e{player} &7is no longer exempt from the anticheat.");
        packet("exempt.self", (java.lang.Object) "&7You are now exempt from the anticheat.");
        packet("unexempt.self", (java.lang.Object) "&7You are no longer exempt from the anticheat.");

        noPermission = color(packet("no-permission", "&cYou do not have permission to use this command."));
        notFound = color(packet("player-not-found", "&cPlayer {player} is not online."));
        exempted = color(packet("exempt.other", "&e{player} &7is now exempt from the anticheat."));
        unexempted = color(packet("unexempt.other", "&e{player} &7is no longer exempt from the anticheat."));
        selfExempted = color(packet("exempt.self", "&7You are now exempt from the anticheat."));
        selfUnexempted = color(packet("unexempt.self", "&7You are no longer exempt from the anticheat."));
        // Saved again so the file shows the texts it lacked.
        nbt();
    }

    private static java.lang.String color(java.lang.String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    public java.lang.String violation() {
        return noPermission;
    }

    public java.lang.String distance() {
        return notFound;
    }

    public java.lang.String effect() {
        return exempted;
    }

    public java.lang.String potion() {
        return unexempted;
    }

    public java.lang.String uuid() {
        return selfExempted;
    }

    public java.lang.String task() {
        return selfUnexempted;
    }
}
