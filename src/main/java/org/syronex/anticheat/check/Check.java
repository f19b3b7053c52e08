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
    protected PacketPlayOutWindowItems vector;
    protected PacketPlayInSpectate violation;
    protected PacketPlayInResourcePackStatus location;
    protected PacketPlayInEnchantItem material;
    protected PacketPlayInSetCreativeSlot distance;
    protected PacketPlayInPluginMessage motion;
    /**
     * Resolved once at construction; setSettings replaces it, and applyToSession reads it on every
     * call.
     */
    protected InvalidSearchFilterException block = antiCheat.version().violation();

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
    protected double version;
    protected double state;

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
            this.vector = session;
            this.violation = session.effect();
            this.location = session.potion();
            this.material = session.uuid();
            this.distance = session.task();
            this.motion = session.controller();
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

        this.violationType = annotation.packet();
        this.variant = annotation.nbt();
        this.minimum = annotation.vector();

        this.stage = annotation.location();

        this.punishment = annotation.violation();
        this.mode = annotation.material();
        this.ready = annotation.distance();
        this.active = annotation.motion();

        // Description keeps a space between title and variant, while the debug key joins them
        // directly, e.g. "Speed A" versus "SpeedA".
        this.description = violationType.getTitle() + " " + variant;

        this.debugKey = violationType.getTitle() + variant;

        // The value starts at the floor that reduceValue and reduceAll never go below.
        this.version = minimum;
        this.state = 0.0;
    }

    /**
     * Called per incoming event; the timestamp is supplied by the caller.
     */
    public abstract void packet(Object event, long timestamp);

    public void packet(Check check, String message) {
        antiCheat.potion().packet(check, message, false);
    }

    public void packet(Check check, String message, boolean broadcast) {
        antiCheat.potion().packet(check, message, broadcast);
    }

    public void log(Check check, String message) {
        antiCheat.potion().nbt(check, message);
    }

    public void log(Check check) {
        String message = (String) antiCheat.version().violation().distance().nbt();
        antiCheat.potion().nbt(check, message);
    }

    protected void packet(String message) {
        // The counter only advances when debug output is enabled for this player and key, so
        // numbering counts shown messages only.
        if (antiCheat.potion().packet(vector.block().getUniqueId(), debugKey)) {
            String prefix = "§b[Debug §9" + (++debugCount) +"§b]§r";

            vector.block().sendMessage(prefix + " " + message);
        }
    }

    /**
     * The buffer is clamped at zero, so large reductions never push it negative.
     */
    protected void packet(double amount) {
        this.state = Math.max(0.0, this.state - amount);
    }

    /**
     * The value never drops below minimum, but applyRatio still receives the full requested
     * amount, not the amount actually removed.
     */
    protected void nbt(double amount) {
        this.version = Math.max(minimum, this.version - amount);
        applyRatio(amount);
    }

    protected void vector(double amount) {
        this.version = Math.max(minimum, this.version - amount);
        this.state = Math.max(0.0, this.state - amount);
        applyRatio(amount);
    }

    /**
     * A mode of zero or below (default -1) disables violating entirely, and only RELEASE-stage
     * checks can reach it.
     */
    public boolean isViolating() {
        return phase()
                && getValue() >= mode()
                && mode() > 0 && getStage() == NBT.RELEASE;
    }

    /**
     * Exempted sessions and inactive checks are ignored before the value changes; alerts fire only
     * while the value stays positive after adding.
     */
    public void packet(String message, double amount) {
        if (vector.state()) return;
        if (!active) return;

        this.version += amount;
        if (getValue() > 0) {

            // Scaling happens before the alert is sent, and only in the message overload;
            // addViolation(double) skips it.
            scaleSession();
            antiCheat.potion().packet(this, message);
        }
    }

    public void nbt(String message) {
        // Defaults to adding one violation with the given message.
        packet(message, 1.0);
    }

    /**
     * Same guards as the message overload but sends an empty message and does not scale the
     * session.
     */
    public void violation(double amount) {
        if (vector.state()) return;
        if (!active) return;

        this.version += amount;
        if (getValue() > 0) {

            antiCheat.potion().packet(this, "");
        }
    }

    public void nbt() {
        violation(1);
    }

    // Passes the value relative to the mode to the session, for server-wrapper checks only
    private void scaleSession() {
        if (this instanceof WrappedStandardServer || this instanceof WrappedCraftServer) {
            // Values below 1 are raised to 1, so with mode 10 a value of 0.4 still passes 0.1.
            double max = Math.max(getValue(), 1);
            if (this instanceof WrappedStandardServer) {
                WrappedStandardServer standardServer = (WrappedStandardServer) this;
                // Division by mode is unguarded; a mode of 0 yields infinity or NaN.
                if (standardServer.phase) vector.packet(max / (double) mode());
            } else {
                WrappedCraftServer craftServer = (WrappedCraftServer) this;
                if (craftServer.phase) vector.packet(max / (double) mode());
            }
        }
    }

    // Passes the reduced amount, weighted by the distance of the value from the mode, to the session
    private void applyRatio(double amount) {
        if (this instanceof WrappedStandardServer || this instanceof WrappedCraftServer) {
            double current = getValue();
            // Out-of-range values are treated as mode - 1, so the weight never reaches zero; with
            // mode 10 the weight is 0.1.
            if (current <= 0 || current >= mode()) {
                current = mode() - 1;
            }

            if (this instanceof WrappedStandardServer) {
                WrappedStandardServer standardServer = (WrappedStandardServer) this;
                // The weight is (mode - value) / mode times amount, e.g. mode 10, value 4, amount
                // 2 gives 1.2.
                if (standardServer.phase) vector.nbt((((double) mode() - current) / (double) mode())*amount);
            } else {
                WrappedCraftServer craftServer = (WrappedCraftServer) this;
                if (craftServer.phase) vector.nbt((((double) mode() - current) / (double) mode())*amount);
            }
        }
    }

    public void packet(double amount, int count) {
        // Skipped unless the settings flag is true; the Boolean cast fails if the setting is
        // absent or not boolean.
        if (!(Boolean) block.tolerance().nbt()) return;
        if (vector.state()) return;
        vector.packet(amount, count);
    }

    public void vector() {
        if (vector.state()) return;
        vector.packet(this);
    }

    public void vector(String key) {
        if (vector.state()) return;
        vector.packet(this, key);
    }

    public boolean violation() {
        // Always returns true, whether or not a session is set.
        if (vector == null) return true;
        return vector != null;
    }

    public void setSession(PacketPlayOutWindowItems session) {
        this.vector = session;
    }

    public void setSpectate(PacketPlayInSpectate spectate) {
        this.violation = spectate;
    }

    public void setResourcePack(PacketPlayInResourcePackStatus resourcePack) {
        this.location = resourcePack;
    }

    public void setEnchant(PacketPlayInEnchantItem enchant) {
        this.material = enchant;
    }

    public void setCreativeSlot(PacketPlayInSetCreativeSlot creativeSlot) {
        this.distance = creativeSlot;
    }

    public void setPluginMessage(PacketPlayInPluginMessage pluginMessage) {
        this.motion = pluginMessage;
    }

    public void packet(InvalidSearchFilterException settings) {
        this.block = settings;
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

    public void packet(boolean active) {
        this.active = active;
    }

    public void nbt(boolean ready) {
        this.ready = ready;
    }

    public void packet(int mode) {
        this.mode = mode;
    }

    public void packet(Packet punishment) {
        this.punishment = punishment;
    }

    public void setStage(NBT stage) {
        this.stage = stage;
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    public void setValue(double value) {
        this.version = value;
    }

    public void distance(double buffer) {
        this.state = buffer;
    }

    public void setDebugCount(int debugCount) {
        this.debugCount = debugCount;
    }

    public void setDebugKey(String debugKey) {
        this.debugKey = debugKey;
    }

    public AntiCheat location() {
        return antiCheat;
    }

    public org.syronex.anticheat.NBT getNbtService() {
        return nbtService;
    }

    public PacketPlayOutWindowItems getSession() {
        return vector;
    }

    public PacketPlayInSpectate getSpectate() {
        return violation;
    }

    public PacketPlayInResourcePackStatus getResourcePack() {
        return location;
    }

    public PacketPlayInEnchantItem getEnchant() {
        return material;
    }

    public PacketPlayInSetCreativeSlot getCreativeSlot() {
        return distance;
    }

    public PacketPlayInPluginMessage getPluginMessage() {
        return motion;
    }

    public InvalidSearchFilterException getSettings() {
        return block;
    }

    public int uuid() {
        return entityId;
    }

    public String task() {
        return description;
    }

    public Violation getViolationType() {
        return violationType;
    }

    public String getVariant() {
        return variant;
    }

    public boolean state() {
        return active;
    }

    public boolean phase() {
        return ready;
    }

    public int mode() {
        return mode;
    }

    public Packet action() {
        return punishment;
    }

    public NBT getStage() {
        return stage;
    }

    public double getMinimum() {
        return minimum;
    }

    public double getValue() {
        return version;
    }

    public double getBuffer() {
        return state;
    }

    public int getDebugCount() {
        return debugCount;
    }

    public String direction() {
        return debugKey;
    }
}
