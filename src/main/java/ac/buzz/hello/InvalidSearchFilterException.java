/*
 * Gathers the options under "check_settings" as public ContextNotEmptyException fields, each built
 * from a dotted key and a default value, with a getter per field that returns the instance the
 * field holds. A default's Java type follows its literal: true and false box to Boolean, quoted
 * text stays String, numbers with a D suffix or an exponent box to Double, plain whole numbers box
 * to Integer, and the ban broadcast is a List of String. No method here reads, changes or checks a
 * value; all use happens through the returned objects.
 */
package ac.buzz.hello;

import java.util.Arrays;

/**
 * The superclass constructor receives the fixed name "check_settings"; since the options are
 * instance fields, each new instance of this class builds its own full set of option objects
 * rather than sharing one.
 */
public class InvalidSearchFilterException extends InvalidNameException {
    /**
     * Public and not final, so any class can swap this object for another; every getter below
     * returns whatever its field holds when called, not the object it started with.
     */
    public ContextNotEmptyException autoban = new ContextNotEmptyException(
            "autoban",
            true);
    public ContextNotEmptyException autokick = new ContextNotEmptyException(
            "autokick",
            true);
    /**
     * Default command text with %player% and %reason% left as literal tokens; nothing in this
     * class fills them in, and the ban-reason default below is a separate entry.
     */
    public ContextNotEmptyException banCommand = new ContextNotEmptyException(
            "ban-command",
            "ban %player% %reason%");
    public ContextNotEmptyException banReason = new ContextNotEmptyException(
            "ban-reason",
            "Unfair Advantage");
    public ContextNotEmptyException banBroadcastEnabled = new ContextNotEmptyException(
            "ban-broadcast.enabled",
            false);
    /**
     * Seven-line default from Arrays.asList, a fixed-size list backed by the array: set on an
     * element works, but add or remove throws UnsupportedOperationException. The reason line
     * spells out the reason text itself instead of a %reason% token, so its wording is set here
     * apart from banReason; only %player% appears as a token.
     */
    public ContextNotEmptyException banBroadcastMessage = new ContextNotEmptyException(
            "ban-broadcast.message",
            Arrays.asList(
                    "&f[&e▉▉▉▉▉▉▉&f]",
                    "&r &e▉&0▉&e▉▉▉&0▉&e▉&8&l&m--------------------",
                    "&r &6▉&e▉▉▉▉▉&6▉ &6Buzz &8»",
                    "&r &0▉&b▉&e▉▉▉&b▉&0▉ &eBanned&8: &7%player%",
                    "&r &0▉▉&e▉▉▉&0▉▉ &eReason&8: &7Unfair Advantage",
                    "&r &0▉▉&e▉▉▉&0▉▉&8&l&m--------------------",
                    "&r &6▉▉▉&e▉&6▉▉▉"
            ));
    /**
     * Same token layout as banCommand, with kick-reason below holding the same default reason text
     * as ban-reason.
     */
    public ContextNotEmptyException kickCommand = new ContextNotEmptyException(
            "kick-command",
            "kick %player% %reason%");
    public ContextNotEmptyException kickReason = new ContextNotEmptyException(
            "kick-reason",
            "Unfair Advantage");
    public ContextNotEmptyException guiSounds = new ContextNotEmptyException(
            "gui-sounds",
            true);
    /**
     * The Boolean type argument is not checked against the default false, because the instance is
     * created without a type argument; the same holds for every typed field in this class.
     */
    public ContextNotEmptyException<Boolean> printerMode = new ContextNotEmptyException(
            "printer-mode",
            false);
    /**
     * Three separate keys under three different prefixes, "move.setback", "setbacks.1_17" and
     * "bans.1_17", each defaulting to true.
     */
    public ContextNotEmptyException setback = new ContextNotEmptyException(
            "move.setback",
            true);
    public ContextNotEmptyException setbacks1_17 = new ContextNotEmptyException(
            "setbacks.1_17",
            true);
    public ContextNotEmptyException bans1_17 = new ContextNotEmptyException(
            "bans.1_17",
            true);
    public ContextNotEmptyException<Boolean> preventVanillaAutoblock = new ContextNotEmptyException(
            "prevent-vanilla-autoblock",
            false);
    public ContextNotEmptyException alertsOnDefault = new ContextNotEmptyException(
            "alerts-on-default",
            true);
    /**
     * Autoclicker maxima for a, a2 and a3 default to 20, 15 and 13.5, each boxed to Double; 13.5
     * is the only non-whole value of the three.
     */
    public ContextNotEmptyException autoclickerAMax = new ContextNotEmptyException(
            "combat.autoclicker.a.max",
            20D);
    public ContextNotEmptyException autoclickerA2Max = new ContextNotEmptyException(
            "combat.autoclicker.a2.max",
            15D);
    public ContextNotEmptyException autoclickerA3Max = new ContextNotEmptyException(
            "combat.autoclicker.a3.max",
            13.5D);
    /**
     * Defaults to 40, twice the autoclicker a maximum; its damage multiplier defaults to 0 and its
     * damage ticks to 5.
     */
    public ContextNotEmptyException cpsLimitMax = new ContextNotEmptyException(
            "combat.cps-limit.max",
            40D);
    public ContextNotEmptyException cpsLimitDamageMultiplier = new ContextNotEmptyException(
            "combat.cps-limit.damage.multiplier",
            0D);
    /**
     * The damage-tick defaults here and for aim assist e and e2 (60 and 5) are plain int literals
     * and box to Integer, while the multipliers next to them box to Double, so code reading both
     * kinds gets different types.
     */
    public ContextNotEmptyException cpsLimitDamageTicks = new ContextNotEmptyException(
            "combat.cps-limit.damage.ticks",
            5);
    /**
     * Aim assist e and e2 share one layout: threshold (10 and 50), damage multiplier (0.5 each)
     * and damage ticks (60 and 5).
     */
    public ContextNotEmptyException<Double> aimassistEThreshold = new ContextNotEmptyException(
            "combat.aimassist.e.threshold",
            10D);
    public ContextNotEmptyException aimassistEDamageMultiplier = new ContextNotEmptyException(
            "combat.aimassist.e.damage.multiplier",
            0.5D);
    public ContextNotEmptyException aimassistEDamageTicks = new ContextNotEmptyException(
            "combat.aimassist.e.damage.ticks",
            60);
    public ContextNotEmptyException<Double> aimassistE2Threshold = new ContextNotEmptyException(
            "combat.aimassist.e2.threshold",
            50D);
    public ContextNotEmptyException aimassistE2DamageMultiplier = new ContextNotEmptyException(
            "combat.aimassist.e2.damage.multiplier",
            0.5D);
    public ContextNotEmptyException aimassistE2DamageTicks = new ContextNotEmptyException(
            "combat.aimassist.e2.damage.ticks",
            5);
    /**
     * The exponent form 1.0E-10 still boxes to Double and is the smallest default in the class,
     * far below the 0.001 and 0.005 tolerances of the other checks.
     */
    public ContextNotEmptyException<Double> flyATolerance = new ContextNotEmptyException(
            "move.fly.a.tolerance",
            1.0E-10);
    public ContextNotEmptyException<Boolean> flyAAllowChunkLoading = new ContextNotEmptyException(
            "move.fly.a.allow-chunk-loading",
            false);
    public ContextNotEmptyException<Boolean> flyADecayInAir = new ContextNotEmptyException(
            "move.fly.a.decay-in-air",
            true);
    /**
     * The only field declared with an Integer type argument; its default 12 boxes to Integer, so
     * the two agree.
     */
    public ContextNotEmptyException<Integer> flyAMaxStandUsage = new ContextNotEmptyException(
            "move.fly.a.max-stand-usage",
            12);
    /**
     * For fly a the cancel level defaults to 3 and the kick level to 50; fly b has a cancel level
     * of 10 and fly c of 2, with no kick level key for either.
     */
    public ContextNotEmptyException<Double> flyACancelVl = new ContextNotEmptyException(
            "move.fly.a.cancel-vl",
            3D);
    public ContextNotEmptyException<Double> flyAKickVl = new ContextNotEmptyException(
            "move.fly.a.kick-vl",
            50D);
    /**
     * Decay-in-air defaults differ by check: true for fly a, false for fly b, true for fly c.
     */
    public ContextNotEmptyException<Boolean> flyBDecayInAir = new ContextNotEmptyException(
            "move.fly.b.decay-in-air",
            false);
    public ContextNotEmptyException<Double> flyBCancelVl = new ContextNotEmptyException(
            "move.fly.b.cancel-vl",
            10D);
    public ContextNotEmptyException<Double> flyBJumpMultiplier = new ContextNotEmptyException(
            "move.fly.b.jump-multiplier",
            10D);
    public ContextNotEmptyException flyCDecayInAir = new ContextNotEmptyException(
            "move.fly.c.decay-in-air",
            true);
    public ContextNotEmptyException flyCCancelVl = new ContextNotEmptyException(
            "move.fly.c.cancel-vl",
            2D);
    /**
     * Jesus and noweb use the same two keys, tolerance 0.005 and a cancel level of 3 and 10
     * respectively; only the jesus fields carry a Double type argument.
     */
    public ContextNotEmptyException<Double> jesusTolerance = new ContextNotEmptyException(
            "move.jesus.tolerance",
            0.005D);
    public ContextNotEmptyException<Double> jesusCancelVl = new ContextNotEmptyException(
            "move.jesus.cancel-vl",
            3D);
    public ContextNotEmptyException nowebTolerance = new ContextNotEmptyException(
            "move.noweb.tolerance",
            0.005D);
    public ContextNotEmptyException nowebCancelVl = new ContextNotEmptyException(
            "move.noweb.cancel-vl",
            10D);
    /**
     * Speed a and speed b use the same three keys, but for a the setback threshold (10) is above
     * the threshold (5), while for b it is below it (5 against 12).
     */
    public ContextNotEmptyException speedATolerance = new ContextNotEmptyException(
            "move.speed.a.tolerance",
            0.001D);
    public ContextNotEmptyException speedAThreshold = new ContextNotEmptyException(
            "move.speed.a.threshold",
            5D);
    public ContextNotEmptyException speedASetbackThreshold = new ContextNotEmptyException(
            "move.speed.a.setback-threshold",
            10D);
    public ContextNotEmptyException<Double> speedBTolerance = new ContextNotEmptyException(
            "move.speed.b.tolerance",
            0.005D);
    public ContextNotEmptyException<Double> speedBThreshold = new ContextNotEmptyException(
            "move.speed.b.threshold",
            12D);
    public ContextNotEmptyException<Double> speedBSetbackThreshold = new ContextNotEmptyException(
            "move.speed.b.setback-threshold",
            5D);
    /**
     * The reach group: max range 3, threshold 1, threshold decay 0.0025, hit cancelling off and
     * the hitbox-only setting on.
     */
    public ContextNotEmptyException<Double> reachMaxRange = new ContextNotEmptyException(
            "combat.reach.max-range",
            3D);
    public ContextNotEmptyException<Double> reachThreshold = new ContextNotEmptyException(
            "combat.reach.threshold",
            1D);
    public ContextNotEmptyException<Double> reachThresholdDecay = new ContextNotEmptyException(
            "combat.reach.threshold-decay",
            0.0025D);
    public ContextNotEmptyException<Boolean> reachCancelHit = new ContextNotEmptyException(
            "combat.reach.cancel-hit",
            false);
    public ContextNotEmptyException<Boolean> reachOnlyCancelHitboxes = new ContextNotEmptyException(
            "combat.reach.only-cancel-hitboxes",
            true);
    /**
     * Velocity tolerance and threshold sit under "move.velocity" with the same values as the speed
     * a pair, 0.001 and 5, but are separate objects.
     */
    public ContextNotEmptyException velocityTolerance = new ContextNotEmptyException(
            "move.velocity.tolerance",
            0.001D);
    public ContextNotEmptyException velocityThreshold = new ContextNotEmptyException(
            "move.velocity.threshold",
            5D);
    /**
     * Timer limit 50 and cap 7500 are int literals, so both box to Integer, unlike most numeric
     * defaults here.
     */
    public ContextNotEmptyException timerLimit = new ContextNotEmptyException(
            "timer.limit",
            50);
    public ContextNotEmptyException timerCap = new ContextNotEmptyException(
            "timer.cap",
            7500);
    /**
     * Scaffold d keys have no "move." or "combat." prefix; placement cancelling is off and the
     * decay defaults to 0.1625.
     */
    public ContextNotEmptyException<Boolean> scaffoldDCancelPlacement = new ContextNotEmptyException(
            "scaffold.d.cancel-placement",
            false);
    public ContextNotEmptyException<Double> scaffoldDDecay = new ContextNotEmptyException(
            "scaffold.d.decay",
            0.1625D);
    /**
     * The "general." group: velocity correction enabled with both multipliers at 1, and hit
     * modification enabled.
     */
    public ContextNotEmptyException velocityCorrectionEnabled = new ContextNotEmptyException(
            "general.velocity.correction.enabled",
            true);
    public ContextNotEmptyException velocityCorrectionHorizontalMultiplier = new ContextNotEmptyException(
            "general.velocity.correction.horizontal-multiplier",
            1D);
    public ContextNotEmptyException velocityCorrectionVerticalMultiplier = new ContextNotEmptyException(
            "general.velocity.correction.vertical-multiplier",
            1D);
    public ContextNotEmptyException checkAbilitiesHitModification = new ContextNotEmptyException(
            "general.check-abilities.hit-modification",
            true);
    /**
     * Both message defaults carry literal %player%, %check% and %ping% tokens; the alert ends with
     * %vl%, while the setback message ends with %setback% and adds 's after the player token.
     */
    public ContextNotEmptyException alertMessage = new ContextNotEmptyException(
            "alert-message",
            "&b[AC] &e%player% &7failed &e%check% &b%ping% &7%vl%");
    public ContextNotEmptyException setbackMessage = new ContextNotEmptyException(
            "setback-message",
            "&b[AC] &e%player%'s &7position was corrected &e%check% &b%ping% %setback%");

    public InvalidSearchFilterException() {
        // Field initializers run only after this call returns, so no option object exists yet
        // while the InvalidNameException constructor runs.
        super("check_settings");
    }

    /**
     * Each accessor returns the option it is named after: getAutoban() the "autoban" entry,
     * getAlertMessage() the "alert-message" entry and getSetbackMessage() the "setback-message" entry.
     */
    public ContextNotEmptyException getAutoban() {
        // Returns the field itself, not a copy, so all callers share the one object until the
        // field is reassigned.
        return autoban;
    }

    public ContextNotEmptyException getAutokick() {
        return autokick;
    }

    public ContextNotEmptyException getBanCommand() {
        return banCommand;
    }

    public ContextNotEmptyException getBanReason() {
        return banReason;
    }

    public ContextNotEmptyException getBanBroadcastEnabled() {
        return banBroadcastEnabled;
    }

    public ContextNotEmptyException getBanBroadcastMessage() {
        return banBroadcastMessage;
    }

    public ContextNotEmptyException getKickCommand() {
        return kickCommand;
    }

    public ContextNotEmptyException getKickReason() {
        return kickReason;
    }

    public ContextNotEmptyException getGuiSounds() {
        return guiSounds;
    }

    /**
     * Typed getters like this one keep their field's type argument in the return type; getters for
     * raw fields return the raw type.
     */
    public ContextNotEmptyException<Boolean> getPrinterMode() {
        return printerMode;
    }

    public ContextNotEmptyException getSetback() {
        return setback;
    }

    public ContextNotEmptyException getSetbacks1_17() {
        return setbacks1_17;
    }

    public ContextNotEmptyException getBans1_17() {
        return bans1_17;
    }

    public ContextNotEmptyException<Boolean> getPreventVanillaAutoblock() {
        return preventVanillaAutoblock;
    }

    public ContextNotEmptyException getAlertsOnDefault() {
        return alertsOnDefault;
    }

    public ContextNotEmptyException getAutoclickerAMax() {
        return autoclickerAMax;
    }

    public ContextNotEmptyException getAutoclickerA2Max() {
        return autoclickerA2Max;
    }

    public ContextNotEmptyException getAutoclickerA3Max() {
        return autoclickerA3Max;
    }

    public ContextNotEmptyException getCpsLimitMax() {
        return cpsLimitMax;
    }

    public ContextNotEmptyException getCpsLimitDamageMultiplier() {
        return cpsLimitDamageMultiplier;
    }

    public ContextNotEmptyException getCpsLimitDamageTicks() {
        return cpsLimitDamageTicks;
    }

    public ContextNotEmptyException<Double> getAimassistEThreshold() {
        return aimassistEThreshold;
    }

    public ContextNotEmptyException getAimassistEDamageMultiplier() {
        return aimassistEDamageMultiplier;
    }

    public ContextNotEmptyException getAimassistEDamageTicks() {
        return aimassistEDamageTicks;
    }

    public ContextNotEmptyException<Double> getAimassistE2Threshold() {
        return aimassistE2Threshold;
    }

    public ContextNotEmptyException getAimassistE2DamageMultiplier() {
        return aimassistE2DamageMultiplier;
    }

    public ContextNotEmptyException getAimassistE2DamageTicks() {
        return aimassistE2DamageTicks;
    }

    public ContextNotEmptyException<Double> getFlyATolerance() {
        return flyATolerance;
    }

    public ContextNotEmptyException<Boolean> getFlyAAllowChunkLoading() {
        return flyAAllowChunkLoading;
    }

    public ContextNotEmptyException<Boolean> getFlyADecayInAir() {
        return flyADecayInAir;
    }

    public ContextNotEmptyException<Integer> getFlyAMaxStandUsage() {
        // The only getter typed with Integer; the other int defaults (damage ticks, timer limit
        // and cap) come back through raw-typed getters.
        return flyAMaxStandUsage;
    }

    public ContextNotEmptyException<Double> getFlyACancelVl() {
        return flyACancelVl;
    }

    public ContextNotEmptyException<Double> getFlyAKickVl() {
        return flyAKickVl;
    }

    public ContextNotEmptyException<Boolean> getFlyBDecayInAir() {
        return flyBDecayInAir;
    }

    public ContextNotEmptyException<Double> getFlyBCancelVl() {
        return flyBCancelVl;
    }

    public ContextNotEmptyException<Double> getFlyBJumpMultiplier() {
        return flyBJumpMultiplier;
    }

    public ContextNotEmptyException getFlyCDecayInAir() {
        return flyCDecayInAir;
    }

    public ContextNotEmptyException getFlyCCancelVl() {
        return flyCCancelVl;
    }

    public ContextNotEmptyException<Double> getJesusTolerance() {
        return jesusTolerance;
    }

    public ContextNotEmptyException<Double> getJesusCancelVl() {
        return jesusCancelVl;
    }

    public ContextNotEmptyException getNowebTolerance() {
        return nowebTolerance;
    }

    public ContextNotEmptyException getNowebCancelVl() {
        return nowebCancelVl;
    }

    public ContextNotEmptyException getSpeedATolerance() {
        return speedATolerance;
    }

    public ContextNotEmptyException getSpeedAThreshold() {
        return speedAThreshold;
    }

    public ContextNotEmptyException getSpeedASetbackThreshold() {
        return speedASetbackThreshold;
    }

    public ContextNotEmptyException<Double> getSpeedBTolerance() {
        return speedBTolerance;
    }

    public ContextNotEmptyException<Double> getSpeedBThreshold() {
        return speedBThreshold;
    }

    public ContextNotEmptyException<Double> getSpeedBSetbackThreshold() {
        return speedBSetbackThreshold;
    }

    public ContextNotEmptyException<Double> getReachMaxRange() {
        return reachMaxRange;
    }

    public ContextNotEmptyException<Double> getReachThreshold() {
        return reachThreshold;
    }

    public ContextNotEmptyException<Double> getReachThresholdDecay() {
        return reachThresholdDecay;
    }

    public ContextNotEmptyException<Boolean> getReachCancelHit() {
        return reachCancelHit;
    }

    public ContextNotEmptyException<Boolean> getReachOnlyCancelHitboxes() {
        return reachOnlyCancelHitboxes;
    }

    public ContextNotEmptyException getVelocityTolerance() {
        return velocityTolerance;
    }

    public ContextNotEmptyException getVelocityThreshold() {
        return velocityThreshold;
    }

    public ContextNotEmptyException getTimerLimit() {
        return timerLimit;
    }

    public ContextNotEmptyException getTimerCap() {
        return timerCap;
    }

    public ContextNotEmptyException<Boolean> getScaffoldDCancelPlacement() {
        return scaffoldDCancelPlacement;
    }

    public ContextNotEmptyException<Double> getScaffoldDDecay() {
        return scaffoldDDecay;
    }

    public ContextNotEmptyException getVelocityCorrectionEnabled() {
        return velocityCorrectionEnabled;
    }

    public ContextNotEmptyException getVelocityCorrectionHorizontalMultiplier() {
        return velocityCorrectionHorizontalMultiplier;
    }

    public ContextNotEmptyException getVelocityCorrectionVerticalMultiplier() {
        return velocityCorrectionVerticalMultiplier;
    }

    public ContextNotEmptyException getCheckAbilitiesHitModification() {
        return checkAbilitiesHitModification;
    }

    public ContextNotEmptyException getAlertMessage() {
        return alertMessage;
    }

    public ContextNotEmptyException getSetbackMessage() {
        // Getters follow the same order as the field declarations, ending with the two message
        // entries.
        return setbackMessage;
    }
}
