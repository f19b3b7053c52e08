/*
 * Tracks per-player state that movement checks read: whether flight is allowed, the current
 * vehicle, the game mode, active speed, slowness and jump effects, and a derived movement speed.
 * The constructor registers one handler per event type with the parent; most handlers first match
 * the event's entity id against the player's, then pass the state change as a callback to
 * data.sendTransaction instead of applying it at once. updateMovementSpeed reads the effects list
 * through getEffectLevel, so effect updates made before it change the speeds it computes. Every
 * field also has a plain getter and setter.
 */
package ac.buzz.hello;

import com.comphenix.protocol.wrappers.EnumWrappers;
import com.comphenix.protocol.wrappers.WrappedAttribute;

import java.util.ArrayList;
import java.util.List;

public class PacketPlayInSetCreativeSlot extends PacketPlayInCustomPayload {
    private boolean flightAllowed;
    private boolean inVehicle;
    private int vehicleId;
    private double movementSpeed;
    private double additiveSpeed;
    private boolean slotSetByServer;

    /**
     * NOT_SET counts as survival or adventure in isSurvivalOrAdventure, so that is the answer
     * before any game-mode event arrives.
     */
    private EnumWrappers.NativeGameMode gameMode = EnumWrappers.NativeGameMode.NOT_SET;
    /**
     * updateEffect keeps at most one entry per effect type here; setEffects can replace the whole
     * list.
     */
    private List<CraftPlayerQuitEvent> effects = new ArrayList<>();

    public PacketPlayInSetCreativeSlot(PacketPlayOutWindowItems data) {
        super(data);

        super.register(event -> { }, ServerLoadEvent.class);

        // Every such event counts, with no entity-id check, and the new flag is applied inside the
        // transaction callback.
        super.register(event -> data.sendTransaction(packet -> updateFlightAllowed(event.isAllowFlight())), InventoryPrepareCraftEvent.class);

        super.register(event -> {
            // Only events that name this player as the passenger update the vehicle state.
            if (event.getPassengerId() == data.getPlayer().getEntityId()) {
                data.sendTransaction(packet -> updateVehicle(event.getVehicleId()));
            }
        }, HorseJumpEvent.class);

        super.register(event -> {
            if (event.getEntityId() == data.getPlayer().getEntityId()) {
                // The event's amplifier is stored as given; getEffectLevel later turns it into a
                // level of amplifier + 1.
                data.sendTransaction(packet -> updateEffect(event.getEffectId(), event.getAmplifier(), true));
            }
        }, PlayerUnleashEntityEvent.class);

        super.register(event -> {
            if (event.getEntityId() == data.getPlayer().getEntityId()) {
                // Removal ignores the amplifier and drops every entry of the matching effect.
                data.sendTransaction(packet -> updateEffect(event.getEffectId(), 0, false));
            }
        }, KeybindComponent.class);

        super.register(event -> {
            if (event.getEntityId() == data.getPlayer().getEntityId()) {
                // Speed is always recomputed with sprinting set to true, so the 1.3 scale is
                // applied to the multiplied value.
                data.sendTransaction(packet -> updateMovementSpeed(event.getAttributes(), true));
            }
        }, ListPacketData.class);

        super.register(event -> {
            // Only events whose getReason() is 3 change the mode here. Values 1 and 3 also allow
            // flight before the value is recorded.
            if (event.getReason() == 3) {
                if (event.getValue() == 1 || event.getValue() == 3) {
                    data.sendTransaction(packet -> allowFlight());
                }
                data.sendTransaction(packet -> updateGameMode(event.getValue()));
            }
        }, ChatComponent.class);

        // Unlike the other handlers, this one sets the mode at once rather than through
        // sendTransaction. Creative and spectator also allow flight; other modes leave
        // flightAllowed as it was.
        super.register(event -> {
            this.gameMode = event.getGameMode();

            switch (event.getGameMode()) {
                case CREATIVE:
                case SPECTATOR:
                    allowFlight();
                    break;
            }
        }, TranslatableComponent.class);
    }

    // Combines the movement attributes with the speed and slowness effect levels.
    public void updateMovementSpeed(List<WrappedAttribute> attributes, boolean sprinting) {
        // multiplied and additive both start from the summed base values plus modifier amounts.
        // They differ only in how effects are applied below.
        double multiplied = 0;
        double additive = 0;
        double highestFinalValue = 0;
        double modifierAmount = 0;

        for (WrappedAttribute attribute : attributes) {
            // Any attribute whose key contains "generic.movement" adds to both totals, so several
            // matching attributes sum.
            if (attribute.getAttributeKey().contains("generic.movement")) {
                // The largest final value seen is kept; above 1 it later forces both speeds to 5.
                highestFinalValue = Math.max(highestFinalValue, attribute.getFinalValue());
                multiplied += attribute.getBaseValue();
                additive += attribute.getBaseValue();

                for (com.comphenix.protocol.wrappers.WrappedAttributeModifier modifier : attribute.getModifiers()) {
                    if (modifier.getName().contains("generic.movement")) {
                        // Only the last matching modifier's amount is kept. modifierAmount is never
                        // reset, so it also carries into later movement attributes.
                        modifierAmount = modifier.getAmount();
                    }
                }

                multiplied += modifierAmount;
                additive += modifierAmount;
            }
        }

        // With no matching attribute, or totals that sum to zero, the stored speeds keep their
        // earlier values.
        if (multiplied != 0) {
            if (sprinting) {
                // With sprinting set, the multiplied total is scaled by 1.3 before effects are
                // applied; additive is not.
                multiplied *= 1.3F;
            }

            // Each level is amplifier + 1, or 0 when the effect is absent.
            final int speed = getEffectLevel(CraftPlayerRespawnEvent.MOVE_SPEED);
            final int slowness = getEffectLevel(CraftPlayerRespawnEvent.MOVE_SLOWDOWN);
            // Example with base 0.1, speed 2, slowdown 0 and sprinting false: additive = 0.1 +
            // 2*0.02 = 0.14, multiplied = 0.1 * (1 + 2*0.2) = 0.14.
            additive = additive + speed * (double) 0.02F + slowness * (double) -0.015F;
            multiplied += multiplied * (speed * (double) 0.2F);
            // Slowness scales the value already raised by speed. Example: base 0.1, speed 1,
            // slowdown 1: 0.1 * 1.2 = 0.12, then 0.12 * (1 - 0.15) = about 0.102.
            multiplied += multiplied * (slowness * (double) -0.15F);

            // A final value above 1 overrides the computed results for both speeds.
            if (highestFinalValue > 1F) {
                multiplied = additive = 5;
            }

            this.movementSpeed = multiplied;
            this.additiveSpeed = additive;

        }
    }

    private void updateEffect(int effectId, int amplifier, boolean add) {
        CraftPlayerRespawnEvent effect = null;

        // Only ids 1, 2 and 8 map to a tracked effect; any other id leaves the list unchanged.
        switch (effectId) {
            case 1:
                effect = CraftPlayerRespawnEvent.MOVE_SPEED;
                break;
            case 2:
                effect = CraftPlayerRespawnEvent.MOVE_SLOWDOWN;
                break;
            case 8:
                effect = CraftPlayerRespawnEvent.JUMP;
                break;
        }

        if (effect != null) {
            if (add) {
                final CraftPlayerQuitEvent potion = new CraftPlayerQuitEvent(effect, amplifier);

                // An entry with the same type and amplifier leaves the list untouched. Otherwise
                // any entry of that type with another amplifier is removed first. Example: speed
                // with amplifier 0 is replaced when speed with amplifier 1 arrives.
                if (this.effects.stream().noneMatch(event -> event.getType().equals(potion.getType()) && event.getAmplifier() == potion.getAmplifier())) {
                    this.effects.removeIf(event -> event.getType().equals(potion.getType()) && event.getAmplifier() != potion.getAmplifier());
                    this.effects.add(potion);
                }
            } else {
                // Removal matches on the effect type's getId() against effectId, not on the
                // mapped type.
                this.effects.removeIf(e -> e.getType().getId() == effectId);
            }

        }
    }

    public int getEffectLevel(CraftPlayerRespawnEvent type) {
        // The first entry of the type decides. Example: amplifier 1 gives 2; no entry gives -1 + 1
        // = 0.
        return 1 + (this.effects.stream().filter(effect -> effect.getType() == type).map(CraftPlayerQuitEvent::getAmplifier).findFirst().orElse(-1));
    }

    private void updateVehicle(int vehicleId) {
        // The counter is reset both on entering a vehicle and on leaving one.
        super.session.getMovement().setTicksSinceVehicle(0);

        // A vehicle id of -1 means the player is in no vehicle.
        this.inVehicle = vehicleId != -1;
        this.vehicleId = vehicleId;
    }

    private void updateFlightAllowed(boolean allowed) {
        // Only a grant resets the counter; a revoke just clears the flag.
        if (allowed) {
            super.session.getMovement().setTicksSinceFlightAllowed(0);
        }
        this.flightAllowed = allowed;
    }

    public boolean isSurvivalOrAdventure() {
        switch (this.gameMode) {
            case SURVIVAL:
            case ADVENTURE:
            case NOT_SET:
                return true;
            default:
                return false;
        }
    }

    /**
     * Sets the flag and the counter together, like updateFlightAllowed(true).
     */
    private void allowFlight() {
        this.flightAllowed = true;

        super.session.getMovement().setTicksSinceFlightAllowed(0);
    }

    /**
     * Values 0 to 3 map to a mode; any other value leaves the mode unchanged.
     */
    private void updateGameMode(float type) {
        if (type == 0) {
            this.gameMode = EnumWrappers.NativeGameMode.SURVIVAL;
        } else if (type == 1) {
            this.gameMode = EnumWrappers.NativeGameMode.CREATIVE;
        } else if (type == 2) {
            this.gameMode = EnumWrappers.NativeGameMode.ADVENTURE;
        } else if (type == 3) {
            this.gameMode = EnumWrappers.NativeGameMode.SPECTATOR;
        }
    }

    public void setFlightAllowed(boolean flightAllowed) {
        this.flightAllowed = flightAllowed;
    }

    public void setInVehicle(boolean inVehicle) {
        this.inVehicle = inVehicle;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setMovementSpeed(double movementSpeed) {
        this.movementSpeed = movementSpeed;
    }

    public void setAdditiveSpeed(double additiveSpeed) {
        this.additiveSpeed = additiveSpeed;
    }

    public void setSlotSetByServer(boolean slotSetByServer) {
        this.slotSetByServer = slotSetByServer;
    }

    public void setGameMode(EnumWrappers.NativeGameMode gameMode) {
        this.gameMode = gameMode;
    }

    /**
     * The list is kept by reference, and getEffects returns that same list, so changes made
     * through either side show up here.
     */
    public void setEffects(List<CraftPlayerQuitEvent> effects) {
        this.effects = effects;
    }

    public boolean isFlightAllowed() {
        return this.flightAllowed;
    }

    public boolean isInVehicle() {
        return this.inVehicle;
    }

    public int getVehicleId() {
        return this.vehicleId;
    }

    public double getMovementSpeed() {
        return this.movementSpeed;
    }

    public double getAdditiveSpeed() {
        return this.additiveSpeed;
    }

    public boolean isSlotSetByServer() {
        return this.slotSetByServer;
    }

    public EnumWrappers.NativeGameMode getGameMode() {
        return this.gameMode;
    }

    public List<CraftPlayerQuitEvent> getEffects() {
        return this.effects;
    }
}
