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
 * violation value moves between minimum and the mode threshold.
 */
public abstract class Check implements CraftPlayerDropItemEvent {

    protected final AntiCheat antiCheat = AntiCheat.distance();
    protected final org.syronex.anticheat.NBT nbtService = antiCheat.fluid();

    /**
     * The player data of the packets pertaining to this check
     */
    protected PacketPlayOutWindowItems session;
    protected PacketPlayInSpectate spectate;
    protected PacketPlayInResourcePackStatus resourcePack;
    protected PacketPlayInEnchantItem enchant;
    protected PacketPlayInSetCreativeSlot creativeSlot;
    protected PacketPlayInPluginMessage pluginMessage;
    /**
     * Resolved once at construction; setSettings replaces it, and applyToSession reads it on every
     * call.
     */
    protected InvalidSearchFilterException settings = antiCheat.version().violation();

    /**
     * The player's entity id.
     */
    protected final int entityId;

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
    protected boolean ready;
    protected int mode;
    protected Packet punishment;
    protected NBT stage;
    protected double minimum;

    /**
     * Check Value Fields
     */
    protected double value;
    protected double buffer;

    /**
     * Debug Fields
     */
    private int debugCount;
    private String debugKey;

    /**
     * A null session leaves session and the five derived fields null, so debug, addViolation and
     * the sendToSession methods would throw until setSession is called.
     */
    public Check(PacketPlayOutWindowItems session, int entityId) {
        if (session != null) {
            this.session = session;
            this.spectate = session.effect();
            this.resourcePack = session.potion();
            this.enchant = session.uuid();
            this.creativeSlot = session.task();
            this.pluginMessage = session.controller();
        }

        this.entityId = entityId;

        Class c = this.getClass();

        // Without the annotation the constructor returns early, leaving violationType, variant and
        // description null and mode at 0, so isViolating stays false.
        if (!c.isAnnotationPresent(Vector.class)) {
            antiCheat.motion().getLogger().warning(String.format("Malformed check class %s", c.getSimpleName()));
            return;
        }

        Vector annotation = (Vector) c.getAnnotation(Vector.class);

        this.violationType = annotation.violation();
        this.variant = annotation.variant();
        this.minimum = annotation.minimum();

        this.stage = annotation.stage();

        this.punishment = annotation.punishment();
        this.mode = annotation.mode();
        this.ready = annotation.ready();
        this.active = annotation.active();

        // Description keeps a space between title and variant, while the debug key joins them
        // directly, e.g. "Speed A" versus "SpeedA".
        this.description = violationType.getTitle() + " " + variant;

        this.debugKey = violationType.getTitle() + variant;

        // The value starts at the floor that reduceValue and reduceAll never go below.
        this.value = minimum;
        this.buffer = 0.0;
    }

    /**
     * Called per incoming event; the timestamp is supplied by the caller.
     */
    public abstract void packet(Object event, long timestamp);

    public void flag(Check check, String message) {
        antiCheat.potion().packet(check, message, false);
    }

    public void flag(Check check, String message, boolean broadcast) {
        antiCheat.potion().packet(check, message, broadcast);
    }

    public void log(Check check, String message) {
        antiCheat.potion().nbt(check, message);
    }

    public void log(Check check) {
        String message = (String) antiCheat.version().violation().distance().nbt();
        antiCheat.potion().nbt(check, message);
    }

    protected void debug(String message) {
        // The counter only advances when debug output is enabled for this player and key, so
        // numbering counts shown messages only.
        if (antiCheat.potion().packet(session.block().getUniqueId(), debugKey)) {
            String prefix = "§b[Debug §9" + (++debugCount) +"§b]§r";

            session.block().sendMessage(prefix + " " + message);
        }
    }

    /**
     * The buffer is clamped at zero, so large reductions never push it negative.
     */
    protected void reduceBuffer(double amount) {
        this.buffer = Math.max(0.0, this.buffer - amount);
    }

    /**
     * The value never drops below minimum, but applyRatio still receives the full requested
     * amount, not the amount actually removed.
     */
    protected void reduceValue(double amount) {
        this.value = Math.max(minimum, this.value - amount);
        applyRatio(amount);
    }

    protected void reduceAll(double amount) {
        this.value = Math.max(minimum, this.value - amount);
        this.buffer = Math.max(0.0, this.buffer - amount);
        applyRatio(amount);
    }

    /**
     * A mode of zero or below (default -1) disables violating entirely, and only RELEASE-stage
     * checks can reach it.
     */
    public boolean isViolating() {
        return isReady()
                && getValue() >= getMode()
                && getMode() > 0 && getStage() == NBT.RELEASE;
    }

    /**
     * Exempted sessions and inactive checks are ignored before the value changes; alerts fire only
     * while the value stays positive after adding.
     */
    public void addViolation(String message, double amount) {
        if (session.state()) return;
        if (!active) return;

        this.value += amount;
        if (getValue() > 0) {

            // Scaling happens before the alert is sent, and only in the message overload;
            // addViolation(double) skips it.
            scaleSession();
            antiCheat.potion().packet(this, message);
        }
    }

    public void addViolation(String message) {
        // Defaults to adding one violation with the given message.
        addViolation(message, 1);
    }

    /**
     * Same guards as the message overload but sends an empty message and does not scale the
     * session.
     */
    public void addViolation(double amount) {
        if (session.state()) return;
        if (!active) return;

        this.value += amount;
        if (getValue() > 0) {

            antiCheat.potion().packet(this, "");
        }
    }

    public void addViolation() {
        addViolation(1);
    }

    // Passes the value relative to the mode to the session, for server-wrapper checks only
    private void scaleSession() {
        if (this instanceof WrappedStandardServer || this instanceof WrappedCraftServer) {
            // Values below 1 are raised to 1, so with mode 10 a value of 0.4 still passes 0.1.
            double max = Math.max(getValue(), 1);
            if (this instanceof WrappedStandardServer) {
                WrappedStandardServer standardServer = (WrappedStandardServer) this;
                // Division by mode is unguarded; a mode of 0 yields infinity or NaN.
                if (standardServer.phase) session.packet(max / (double) getMode());
            } else {
                WrappedCraftServer craftServer = (WrappedCraftServer) this;
                if (craftServer.phase) session.packet(max / (double) getMode());
            }
        }
    }

    // Passes the reduced amount, weighted by the distance of the value from the mode, to the session
    private void applyRatio(double amount) {
        if (this instanceof WrappedStandardServer || this instanceof WrappedCraftServer) {
            double current = getValue();
            // Out-of-range values are treated as mode - 1, so the weight never reaches zero; with
            // mode 10 the weight is 0.1.
            if (current <= 0 || current >= getMode()) {
                current = getMode() - 1;
            }

            if (this instanceof WrappedStandardServer) {
                WrappedStandardServer standardServer = (WrappedStandardServer) this;
                // The weight is (mode - value) / mode times amount, e.g. mode 10, value 4, amount
                // 2 gives 1.2.
                if (standardServer.phase) session.nbt((((double) getMode() - current) / (double) getMode())*amount);
            } else {
                WrappedCraftServer craftServer = (WrappedCraftServer) this;
                if (craftServer.phase) session.nbt((((double) getMode() - current) / (double) getMode())*amount);
            }
        }
    }

    public void applyToSession(double amount, int count) {
        // Skipped unless the settings flag is true; the Boolean cast fails if the setting is
        // absent or not boolean.
        if (!(Boolean) settings.tolerance().nbt()) return;
        if (session.state()) return;
        session.packet(amount, count);
    }

    public void sendToSession() {
        if (session.state()) return;
        session.packet(this);
    }

    public void sendToSession(String key) {
        if (session.state()) return;
        session.packet(this, key);
    }

    public boolean hasSession() {
        // Always returns true, whether or not a session is set.
        if (session == null) return true;
        return session != null;
    }

    public void setSession(PacketPlayOutWindowItems session) {
        this.session = session;
    }

    public void setSpectate(PacketPlayInSpectate spectate) {
        this.spectate = spectate;
    }

    public void setResourcePack(PacketPlayInResourcePackStatus resourcePack) {
        this.resourcePack = resourcePack;
    }

    public void setEnchant(PacketPlayInEnchantItem enchant) {
        this.enchant = enchant;
    }

    public void setCreativeSlot(PacketPlayInSetCreativeSlot creativeSlot) {
        this.creativeSlot = creativeSlot;
    }

    public void setPluginMessage(PacketPlayInPluginMessage pluginMessage) {
        this.pluginMessage = pluginMessage;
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

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setMode(int mode) {
        this.mode = mode;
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

    public PacketPlayInSpectate getSpectate() {
        return spectate;
    }

    public PacketPlayInResourcePackStatus getResourcePack() {
        return resourcePack;
    }

    public PacketPlayInEnchantItem getEnchant() {
        return enchant;
    }

    public PacketPlayInSetCreativeSlot getCreativeSlot() {
        return creativeSlot;
    }

    public PacketPlayInPluginMessage getPluginMessage() {
        return pluginMessage;
    }

    public InvalidSearchFilterException getSettings() {
        return settings;
    }

    public int getEntityId() {
        return entityId;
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

    public boolean isReady() {
        return ready;
    }

    public int getMode() {
        return mode;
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
