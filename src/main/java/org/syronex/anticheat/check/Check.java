/*
 * Holds the shared state and scoring for one detection check bound to a player session. The
 * constructor copies five per-player data objects from the session and reads its settings from the
 * Vector annotation on the concrete subclass. Subclasses receive events through handle, raise
 * value with addViolation and lower it with reduceValue, reduceBuffer or reduceAll; these reducers
 * keep value at or above minimum and buffer at or above zero. A raise that leaves value positive
 * goes to the violation handler, and isViolating compares value with punishVl. For subclasses that
 * are also WrappedStandardServer or WrappedCraftServer with scalesSession set, raises and value
 * reductions also push a speed change into the session.
 */
package org.syronex.anticheat.check;

import ac.buzz.hello.CraftPlayerDropItemEvent;
import ac.buzz.hello.InvalidSearchFilterException;
import ac.buzz.hello.PacketPlayInEnchantItem;
import ac.buzz.hello.PacketPlayInPluginMessage;
import ac.buzz.hello.PacketPlayInResourcePackStatus;
import ac.buzz.hello.PacketPlayInSetCreativeSlot;
import ac.buzz.hello.PacketPlayInSpectate;
import ac.buzz.hello.PacketPlayOutWindowItems;
import ac.buzz.hello.WrappedCraftServer;
import ac.buzz.hello.WrappedStandardServer;

import org.syronex.anticheat.AntiCheat;

/**
 * Base for every check; settings come from the Vector annotation on the concrete class, and the
 * violation value moves between minimum and the punish-vl threshold.
 */
public abstract class Check implements CraftPlayerDropItemEvent {

    /**
     * Taken from the singleton at field initialisation, so the plugin instance must exist before
     * any check is constructed; every handler call below goes through it.
     */
    protected final AntiCheat antiCheat = AntiCheat.getInstance();
    protected final org.syronex.anticheat.NBT nbtService = antiCheat.getServerVersion();

    /**
     * The player data of the packets pertaining to this check
     */
    protected PacketPlayOutWindowItems session;
    /**
     * Each of these per-player objects is taken from the session in the constructor and stays null
     * when the session passed in is null.
     */
    protected PacketPlayInSpectate transactions;
    protected PacketPlayInResourcePackStatus movement;
    protected PacketPlayInEnchantItem actions;
    protected PacketPlayInSetCreativeSlot abilities;
    protected PacketPlayInPluginMessage entities;
    /**
     * Resolved once at construction; setSettings replaces it, and reduceDamage reads it on every
     * call.
     */
    protected InvalidSearchFilterException settings = antiCheat.getConfigHandler().getSettings();

    /**
     * The category (WrappedCraftPlayer.PACKET to BLOCK_PLACE) that picks the list the check joins.
     */
    protected final int category;

    /**
     * Check Specific Fields
     */
    private String description;
    private Violation violationType;
    private String variant;

    /**
     * Check Settings
     */
    protected boolean active;
    protected boolean punishable;
    protected int punishVl;
    protected Packet punishment;
    protected NBT stage;
    /**
     * Floor for value and also its starting value; reduceValue and reduceAll never take value
     * below it.
     */
    protected double minimum;

    /**
     * Check Value Fields
     */
    protected double value;
    /**
     * Starts at zero and is only ever lowered here, clamped at zero; raising it is left to
     * subclass code or setBuffer.
     */
    protected double buffer;

    /**
     * Debug Fields
     */
    private int debugCount;
    /**
     * Title and variant joined without a space, used to ask the violation handler whether this
     * player is debugging this check; a title "Fly" with variant "A" gives "FlyA".
     */
    private String debugKey;

    /**
     * A null session leaves session and the five derived fields null, so debug, addViolation and
     * the setback methods would throw until setSession is called.
     */
    public Check(PacketPlayOutWindowItems session, int category) {
        if (session != null) {
            this.session = session;
            this.transactions = session.getTransactions();
            this.movement = session.getMovement();
            this.actions = session.getActions();
            this.abilities = session.getAbilities();
            this.entities = session.getEntities();
        }

        // Set before the annotation check, so category is kept even when the constructor returns
        // early.
        this.category = category;

        Class c = this.getClass();

        // Without the annotation the constructor returns early, leaving violationType, variant and
        // description null and punishVl at 0, so isViolating stays false.
        if (!c.isAnnotationPresent(Vector.class)) {
            antiCheat.getPlugin().getLogger().warning(String.format("Malformed check class %s", c.getSimpleName()));
            return;
        }

        Vector annotation = (Vector) c.getAnnotation(Vector.class);

        this.violationType = annotation.violation();
        this.variant = annotation.variant();
        this.minimum = annotation.minimum();

        this.stage = annotation.stage();

        this.punishment = annotation.punishment();
        this.punishVl = annotation.punishVl();
        this.punishable = annotation.punishable();
        this.active = annotation.active();

        // Unlike debugKey, the description puts a space between title and variant, e.g. "Fly A".
        this.description = violationType.getTitle() + " " + variant;

        this.debugKey = violationType.getTitle() + variant;

        // Starting at minimum matches the floor used by the reduce methods, so a fresh check is
        // already at its lowest value.
        this.value = minimum;
        this.buffer = 0.0;
    }

    /**
     * Subclasses receive each event here together with its timestamp and decide whether to add or
     * reduce violations.
     */
    public abstract void handle(Object event, long timestamp);

    /**
     * Always asks the violation handler to kick without broadcasting; the three-argument overload
     * lets the caller choose.
     */
    public void flag(Check check, String message) {
        antiCheat.getViolationHandler().kick(check, message, false);
    }

    public void flag(Check check, String message, boolean broadcast) {
        antiCheat.getViolationHandler().kick(check, message, broadcast);
    }

    public void log(Check check, String message) {
        antiCheat.getViolationHandler().log(check, message);
    }

    public void log(Check check) {
        // Uses the configured ban reason as the message, read fresh from the config handler rather
        // than from the settings field; the cast assumes the setting holds a String.
        String message = (String) antiCheat.getConfigHandler().getSettings().getBanReason().getValue();
        antiCheat.getViolationHandler().log(check, message);
    }

    protected void debug(String message) {
        // The counter only increments when debugging is on, so the numbers count messages actually
        // shown; the § sequences are Minecraft colour codes around "[Debug n]".
        if (antiCheat.getViolationHandler().isDebugging(session.getPlayer().getUniqueId(), debugKey)) {
            String prefix = "§b[Debug §9" + (++debugCount) +"§b]§r";

            session.getPlayer().sendMessage(prefix + " " + message);
        }
    }

    protected void reduceBuffer(double amount) {
        // Clamped at zero: buffer 1.5 with amount 2 gives 0, not -0.5.
        this.buffer = Math.max(0.0, this.buffer - amount);
    }

    protected void reduceValue(double amount) {
        // applyRatio receives the full requested amount, not what was actually removed: with
        // minimum 0, value 3 and amount 5, value ends at 0 but 5 is passed on, weighted by the new
        // value.
        this.value = Math.max(minimum, this.value - amount);
        applyRatio(amount);
    }

    protected void reduceAll(double amount) {
        // Subtracts the same amount from both, each with its own floor, then scales the session
        // once.
        this.value = Math.max(minimum, this.value - amount);
        this.buffer = Math.max(0.0, this.buffer - amount);
        applyRatio(amount);
    }

    /**
     * A punishVl of zero or below (default -1) disables violating entirely, and only RELEASE-stage
     * checks can reach it.
     */
    public boolean isViolating() {
        // With punishable true, stage RELEASE and punishVl 10, a value of 10 returns true while
        // 9.9 returns false.
        return isPunishable()
                && getValue() >= getPunishVl()
                && getPunishVl() > 0 && getStage() == NBT.RELEASE;
    }

    public void addViolation(String message, double amount) {
        // An exempt session or an inactive check changes nothing, not even value.
        if (session.isExempt()) return;
        if (!active) return;

        // The handler is told only when the new value is positive, so a negative amount that
        // leaves value at or below zero is recorded silently; scaleSession runs before the handler
        // sees the violation.
        this.value += amount;
        if (getValue() > 0) {

            scaleSession();
            antiCheat.getViolationHandler().handleViolation(this, message);
        }
    }

    public void addViolation(String message) {
        addViolation(message, 1.0);
    }

    public void addViolation(double amount) {
        if (session.isExempt()) return;
        if (!active) return;

        // Unlike the message overload, this one never calls scaleSession and reports an empty
        // message.
        this.value += amount;
        if (getValue() > 0) {

            antiCheat.getViolationHandler().handleViolation(this, "");
        }
    }

    public void addViolation() {
        // Adds exactly 1, the same default as the message-only overload.
        addViolation(1);
    }

    // Passes the value relative to punishVl to the session, for server-wrapper checks only
    private void scaleSession() {
        if (this instanceof WrappedStandardServer || this instanceof WrappedCraftServer) {
            // Values below 1 are raised to 1, so with punishVl 10 a value of 0.4 still passes 0.1.
            double max = Math.max(getValue(), 1);
            if (this instanceof WrappedStandardServer) {
                WrappedStandardServer standardServer = (WrappedStandardServer) this;
                // Division by punishVl is unguarded; a punishVl of 0 yields infinity or NaN.
                if (standardServer.scalesSession) session.increaseSpeed(max / (double) getPunishVl());
            } else {
                WrappedCraftServer craftServer = (WrappedCraftServer) this;
                if (craftServer.scalesSession) session.increaseSpeed(max / (double) getPunishVl());
            }
        }
    }

    // Passes the reduced amount, weighted by the distance of the value from punishVl, to the session
    private void applyRatio(double amount) {
        if (this instanceof WrappedStandardServer || this instanceof WrappedCraftServer) {
            // Read after the caller has already lowered value, so the weight uses the reduced
            // value.
            double current = getValue();
            // Out-of-range values are treated as punishVl - 1, so the weight never reaches zero; with
            // punishVl 10 the weight is 0.1.
            if (current <= 0 || current >= getPunishVl()) {
                current = getPunishVl() - 1;
            }

            if (this instanceof WrappedStandardServer) {
                WrappedStandardServer standardServer = (WrappedStandardServer) this;
                // The weight is (punishVl - value) / punishVl times amount, e.g. punishVl 10, value 4, amount
                // 2 gives 1.2.
                if (standardServer.scalesSession) session.decreaseSpeed((((double) getPunishVl() - current) / (double) getPunishVl())*amount);
            } else {
                WrappedCraftServer craftServer = (WrappedCraftServer) this;
                if (craftServer.scalesSession) session.decreaseSpeed((((double) getPunishVl() - current) / (double) getPunishVl())*amount);
            }
        }
    }

    public void reduceDamage(double amount, int count) {
        // Reads the hit-modification toggle from the settings field, which setSettings can
        // replace; the unboxing cast assumes the setting holds a Boolean.
        if (!(Boolean) settings.getCheckAbilitiesHitModification().getValue()) return;
        if (session.isExempt()) return;
        session.reduceDamage(amount, count);
    }

    public void setback() {
        if (session.isExempt()) return;
        // Passes this check so the session knows which check caused the setback; the key overload
        // adds a caller-chosen key.
        session.setback(this);
    }

    public void setback(String key) {
        if (session.isExempt()) return;
        session.setback(this, key);
    }

    public boolean isApplicable() {
        if (session == null) return true;
        return session != null;
    }

    public void setSession(PacketPlayOutWindowItems session) {
        // Only the session is replaced; transactions, movement, actions, abilities and entities
        // keep their old objects until their own setters are called.
        this.session = session;
    }

    public void setTransactions(PacketPlayInSpectate transactions) {
        this.transactions = transactions;
    }

    public void setMovement(PacketPlayInResourcePackStatus movement) {
        this.movement = movement;
    }

    public void setActions(PacketPlayInEnchantItem actions) {
        this.actions = actions;
    }

    public void setAbilities(PacketPlayInSetCreativeSlot abilities) {
        this.abilities = abilities;
    }

    public void setEntities(PacketPlayInPluginMessage entities) {
        this.entities = entities;
    }

    public void setSettings(InvalidSearchFilterException settings) {
        this.settings = settings;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setViolationType(Violation violationType) {
        this.violationType = violationType;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setPunishable(boolean punishable) {
        this.punishable = punishable;
    }

    public void setPunishVl(int punishVl) {
        this.punishVl = punishVl;
    }

    public void setPunishment(Packet punishment) {
        this.punishment = punishment;
    }

    public void setStage(NBT stage) {
        this.stage = stage;
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    public void setValue(double value) {
        // Sets value directly, bypassing the minimum floor and without notifying the handler or
        // the session.
        this.value = value;
    }

    public void setBuffer(double buffer) {
        this.buffer = buffer;
    }

    public void setDebugCount(int debugCount) {
        this.debugCount = debugCount;
    }

    public void setDebugKey(String debugKey) {
        this.debugKey = debugKey;
    }

    public AntiCheat getAntiCheat() {
        return antiCheat;
    }

    public org.syronex.anticheat.NBT getNbtService() {
        return nbtService;
    }

    public PacketPlayOutWindowItems getSession() {
        return session;
    }

    public PacketPlayInSpectate getTransactions() {
        return transactions;
    }

    public PacketPlayInResourcePackStatus getMovement() {
        return movement;
    }

    public PacketPlayInEnchantItem getActions() {
        return actions;
    }

    public PacketPlayInSetCreativeSlot getAbilities() {
        return abilities;
    }

    public PacketPlayInPluginMessage getEntities() {
        return entities;
    }

    public InvalidSearchFilterException getSettings() {
        return settings;
    }

    public int getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public Violation getViolationType() {
        return violationType;
    }

    public String getVariant() {
        return variant;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isPunishable() {
        return punishable;
    }

    public int getPunishVl() {
        return punishVl;
    }

    public Packet getPunishment() {
        return punishment;
    }

    public NBT getStage() {
        return stage;
    }

    public double getMinimum() {
        return minimum;
    }

    public double getValue() {
        return value;
    }

    public double getBuffer() {
        return buffer;
    }

    public int getDebugCount() {
        return debugCount;
    }

    public String getDebugKey() {
        return debugKey;
    }
}
