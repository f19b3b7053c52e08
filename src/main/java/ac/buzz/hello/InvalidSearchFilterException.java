package ac.buzz.hello;

import java.util.Arrays;

/**
 * Each field pairs a dotted key with its default. The literal's type (boolean, String, List,
 * double or int) picks the ContextNotEmptyException constructor, so keep that type when editing a
 * default: 5 stays int and 5D stays double.
 */
public class InvalidSearchFilterException extends InvalidNameException {
    public ContextNotEmptyException location = new ContextNotEmptyException(
            "autoban",
            true);
    public ContextNotEmptyException material = new ContextNotEmptyException(
            "autokick",
            true);
    /**
     * The ban and kick commands carry %player% and %reason% placeholders. The reason defaults sit
     * separately under ban-reason and kick-reason.
     */
    public ContextNotEmptyException distance = new ContextNotEmptyException(
            "ban-command",
            "ban %player% %reason%");
    public ContextNotEmptyException motion = new ContextNotEmptyException(
            "ban-reason",
            "Unfair Advantage");
    public ContextNotEmptyException block = new ContextNotEmptyException(
            "ban-broadcast.enabled",
            false);
    /**
     * One list element per broadcast line, using &-prefixed colour and format codes. The reason
     * line is literal text rather than %reason%, so changing ban-reason does not alter this
     * message.
     */
    public ContextNotEmptyException entity = new ContextNotEmptyException(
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
    public ContextNotEmptyException player = new ContextNotEmptyException(
            "kick-command",
            "kick %player% %reason%");
    public ContextNotEmptyException effect = new ContextNotEmptyException(
            "kick-reason",
            "Unfair Advantage");
    public ContextNotEmptyException potion = new ContextNotEmptyException(
            "gui-sounds",
            true);
    public ContextNotEmptyException<Boolean> uuid = new ContextNotEmptyException(
            "printer-mode",
            false);
    public ContextNotEmptyException task = new ContextNotEmptyException(
            "move.setback",
            true);
    /**
     * setbacks.1_17 and bans.1_17 are separate toggles from move.setback and autoban, and both
     * default on.
     */
    public ContextNotEmptyException controller = new ContextNotEmptyException(
            "setbacks.1_17",
            true);
    public ContextNotEmptyException version = new ContextNotEmptyException(
            "bans.1_17",
            true);
    public ContextNotEmptyException<Boolean> state = new ContextNotEmptyException(
            "prevent-vanilla-autoblock",
            false);
    public ContextNotEmptyException phase = new ContextNotEmptyException(
            "alerts-on-default",
            true);
    /**
     * The autoclicker maxima step down from 20 to 15 to 13.5 across a, a2 and a3. The cps-limit
     * max of 40 sits above all three.
     */
    public ContextNotEmptyException mode = new ContextNotEmptyException(
            "combat.autoclicker.a.max",
            20D);
    public ContextNotEmptyException action = new ContextNotEmptyException(
            "combat.autoclicker.a2.max",
            15D);
    public ContextNotEmptyException status = new ContextNotEmptyException(
            "combat.autoclicker.a3.max",
            13.5D);
    public ContextNotEmptyException fluid = new ContextNotEmptyException(
            "combat.cps-limit.max",
            40D);
    /**
     * The cps-limit damage multiplier defaults to 0 for 5 ticks. The aimassist e and e2
     * multipliers are 0.5, for 60 and 5 ticks. Ticks are ints; multipliers and thresholds are
     * doubles.
     */
    public ContextNotEmptyException properties = new ContextNotEmptyException(
            "combat.cps-limit.damage.multiplier",
            0D);
    public ContextNotEmptyException identifier = new ContextNotEmptyException(
            "combat.cps-limit.damage.ticks",
            5);
    public ContextNotEmptyException<Double> blockpos = new ContextNotEmptyException(
            "combat.aimassist.e.threshold",
            10D);
    public ContextNotEmptyException direction = new ContextNotEmptyException(
            "combat.aimassist.e.damage.multiplier",
            0.5D);
    public ContextNotEmptyException vec3d = new ContextNotEmptyException(
            "combat.aimassist.e.damage.ticks",
            60);
    public ContextNotEmptyException<Double> level = new ContextNotEmptyException(
            "combat.aimassist.e2.threshold",
            50D);
    public ContextNotEmptyException blocks = new ContextNotEmptyException(
            "combat.aimassist.e2.damage.multiplier",
            0.5D);
    public ContextNotEmptyException chunkstorage = new ContextNotEmptyException(
            "combat.aimassist.e2.damage.ticks",
            5);
    /**
     * Tolerances range over several magnitudes: 1.0E-10 for fly a, 0.001 for speed a and velocity,
     * and 0.005 for jesus, noweb and speed b.
     */
    public ContextNotEmptyException<Double> velocity = new ContextNotEmptyException(
            "move.fly.a.tolerance",
            1.0E-10);
    public ContextNotEmptyException<Boolean> angle = new ContextNotEmptyException(
            "move.fly.a.allow-chunk-loading",
            false);
    public ContextNotEmptyException<Boolean> rotation = new ContextNotEmptyException(
            "move.fly.a.decay-in-air",
            true);
    public ContextNotEmptyException<Integer> raycast = new ContextNotEmptyException(
            "move.fly.a.max-stand-usage",
            12);
    /**
     * For fly a, cancel-vl 3 is far below kick-vl 50.
     */
    public ContextNotEmptyException<Double> hitbox = new ContextNotEmptyException(
            "move.fly.a.cancel-vl",
            3D);
    public ContextNotEmptyException<Double> collision = new ContextNotEmptyException(
            "move.fly.a.kick-vl",
            50D);
    public ContextNotEmptyException<Boolean> teleport = new ContextNotEmptyException(
            "move.fly.b.decay-in-air",
            false);
    public ContextNotEmptyException<Double> bypass = new ContextNotEmptyException(
            "move.fly.b.cancel-vl",
            10D);
    public ContextNotEmptyException<Double> detection = new ContextNotEmptyException(
            "move.fly.b.jump-multiplier",
            10D);
    public ContextNotEmptyException flag = new ContextNotEmptyException(
            "move.fly.c.decay-in-air",
            true);
    public ContextNotEmptyException alert = new ContextNotEmptyException(
            "move.fly.c.cancel-vl",
            2D);
    public ContextNotEmptyException<Double> notification = new ContextNotEmptyException(
            "move.jesus.tolerance",
            0.005D);
    public ContextNotEmptyException<Double> punishment = new ContextNotEmptyException(
            "move.jesus.cancel-vl",
            3D);
    public ContextNotEmptyException violationlevel = new ContextNotEmptyException(
            "move.noweb.tolerance",
            0.005D);
    public ContextNotEmptyException checktype = new ContextNotEmptyException(
            "move.noweb.cancel-vl",
            10D);
    public ContextNotEmptyException checkconfig = new ContextNotEmptyException(
            "move.speed.a.tolerance",
            0.001D);
    /**
     * Speed a pairs threshold 5 with setback-threshold 10, while speed b reverses the order with
     * 12 and 5.
     */
    public ContextNotEmptyException permissions = new ContextNotEmptyException(
            "move.speed.a.threshold",
            5D);
    public ContextNotEmptyException actions = new ContextNotEmptyException(
            "move.speed.a.setback-threshold",
            10D);
    public ContextNotEmptyException<Double> threshold = new ContextNotEmptyException(
            "move.speed.b.tolerance",
            0.005D);
    public ContextNotEmptyException<Double> pattern = new ContextNotEmptyException(
            "move.speed.b.threshold",
            12D);
    public ContextNotEmptyException<Double> sample = new ContextNotEmptyException(
            "move.speed.b.setback-threshold",
            5D);
    public ContextNotEmptyException<Double> timing = new ContextNotEmptyException(
            "combat.reach.max-range",
            3D);
    /**
     * The decay of 0.0025 is 1/400 of the default threshold of 1.
     */
    public ContextNotEmptyException<Double> latency = new ContextNotEmptyException(
            "combat.reach.threshold",
            1D);
    public ContextNotEmptyException<Double> delay = new ContextNotEmptyException(
            "combat.reach.threshold-decay",
            0.0025D);
    /**
     * cancel-hit defaults off while only-cancel-hitboxes defaults on.
     */
    public ContextNotEmptyException<Boolean> delta = new ContextNotEmptyException(
            "combat.reach.cancel-hit",
            false);
    public ContextNotEmptyException<Boolean> offset = new ContextNotEmptyException(
            "combat.reach.only-cancel-hitboxes",
            true);
    public ContextNotEmptyException modifier = new ContextNotEmptyException(
            "move.velocity.tolerance",
            0.001D);
    public ContextNotEmptyException triangle = new ContextNotEmptyException(
            "move.velocity.threshold",
            5D);
    /**
     * timer.limit and timer.cap are ints, and the cap of 7500 is 150 times the limit of 50.
     */
    public ContextNotEmptyException difference = new ContextNotEmptyException(
            "timer.limit",
            50);
    public ContextNotEmptyException frequency = new ContextNotEmptyException(
            "timer.cap",
            7500);
    public ContextNotEmptyException<Boolean> deviation = new ContextNotEmptyException(
            "scaffold.d.cancel-placement",
            false);
    public ContextNotEmptyException<Double> average = new ContextNotEmptyException(
            "scaffold.d.decay",
            0.1625D);
    public ContextNotEmptyException consistency = new ContextNotEmptyException(
            "general.velocity.correction.enabled",
            true);
    /**
     * Both velocity correction multipliers default to 1.
     */
    public ContextNotEmptyException sensitivity = new ContextNotEmptyException(
            "general.velocity.correction.horizontal-multiplier",
            1D);
    public ContextNotEmptyException tolerance = new ContextNotEmptyException(
            "general.velocity.correction.vertical-multiplier",
            1D);
    public ContextNotEmptyException adjustment = new ContextNotEmptyException(
            "general.check-abilities.hit-modification",
            true);
    /**
     * The alert and setback messages share %player%, %check% and %ping%. The alert adds %vl%, and
     * the setback message adds %setback%.
     */
    public ContextNotEmptyException prediction = new ContextNotEmptyException(
            "alert-message",
            "&b[AC] &e%player% &7failed &e%check% &b%ping% &7%vl%");
    public ContextNotEmptyException interpolation = new ContextNotEmptyException(
            "setback-message",
            "&b[AC] &e%player%'s &7position was corrected &e%check% &b%ping% %setback%");

    /**
     * Passes "check_settings" to the parent as the name of this group.
     */
    public InvalidSearchFilterException() {
        super("check_settings");
    }

    /**
     * Each accessor returns the field declared right after its own name. violation() yields the
     * "autoban" entry, adjustment() the "alert-message" entry and prediction() the
     * "setback-message" entry.
     */
    public ContextNotEmptyException violation() {
        return location;
    }

    public ContextNotEmptyException location() {
        return material;
    }

    public ContextNotEmptyException material() {
        return distance;
    }

    public ContextNotEmptyException distance() {
        return motion;
    }

    public ContextNotEmptyException motion() {
        return block;
    }

    public ContextNotEmptyException block() {
        return entity;
    }

    public ContextNotEmptyException entity() {
        return player;
    }

    public ContextNotEmptyException player() {
        return effect;
    }

    public ContextNotEmptyException effect() {
        return potion;
    }

    public ContextNotEmptyException<Boolean> potion() {
        return uuid;
    }

    public ContextNotEmptyException uuid() {
        return task;
    }

    public ContextNotEmptyException task() {
        return controller;
    }

    public ContextNotEmptyException controller() {
        return version;
    }

    public ContextNotEmptyException<Boolean> version() {
        return state;
    }

    public ContextNotEmptyException state() {
        return phase;
    }

    public ContextNotEmptyException phase() {
        return mode;
    }

    public ContextNotEmptyException mode() {
        return action;
    }

    public ContextNotEmptyException action() {
        return status;
    }

    public ContextNotEmptyException status() {
        return fluid;
    }

    public ContextNotEmptyException fluid() {
        return properties;
    }

    public ContextNotEmptyException properties() {
        return identifier;
    }

    public ContextNotEmptyException<Double> identifier() {
        return blockpos;
    }

    public ContextNotEmptyException blockpos() {
        return direction;
    }

    public ContextNotEmptyException direction() {
        return vec3d;
    }

    public ContextNotEmptyException<Double> vec3d() {
        return level;
    }

    public ContextNotEmptyException level() {
        return blocks;
    }

    public ContextNotEmptyException blocks() {
        return chunkstorage;
    }

    public ContextNotEmptyException<Double> chunkstorage() {
        return velocity;
    }

    public ContextNotEmptyException<Boolean> velocity() {
        return angle;
    }

    public ContextNotEmptyException<Boolean> angle() {
        return rotation;
    }

    public ContextNotEmptyException<Integer> rotation() {
        return raycast;
    }

    public ContextNotEmptyException<Double> raycast() {
        return hitbox;
    }

    public ContextNotEmptyException<Double> hitbox() {
        return collision;
    }

    public ContextNotEmptyException<Boolean> collision() {
        return teleport;
    }

    public ContextNotEmptyException<Double> teleport() {
        return bypass;
    }

    public ContextNotEmptyException<Double> bypass() {
        return detection;
    }

    public ContextNotEmptyException detection() {
        return flag;
    }

    public ContextNotEmptyException flag() {
        return alert;
    }

    public ContextNotEmptyException<Double> alert() {
        return notification;
    }

    public ContextNotEmptyException<Double> notification() {
        return punishment;
    }

    public ContextNotEmptyException punishment() {
        return violationlevel;
    }

    public ContextNotEmptyException violationlevel() {
        return checktype;
    }

    public ContextNotEmptyException checktype() {
        return checkconfig;
    }

    public ContextNotEmptyException checkconfig() {
        return permissions;
    }

    public ContextNotEmptyException permissions() {
        return actions;
    }

    public ContextNotEmptyException<Double> actions() {
        return threshold;
    }

    public ContextNotEmptyException<Double> threshold() {
        return pattern;
    }

    public ContextNotEmptyException<Double> pattern() {
        return sample;
    }

    public ContextNotEmptyException<Double> sample() {
        return timing;
    }

    public ContextNotEmptyException<Double> timing() {
        return latency;
    }

    public ContextNotEmptyException<Double> latency() {
        return delay;
    }

    public ContextNotEmptyException<Boolean> delay() {
        return delta;
    }

    public ContextNotEmptyException<Boolean> delta() {
        return offset;
    }

    public ContextNotEmptyException offset() {
        return modifier;
    }

    public ContextNotEmptyException modifier() {
        return triangle;
    }

    public ContextNotEmptyException triangle() {
        return difference;
    }

    public ContextNotEmptyException difference() {
        return frequency;
    }

    public ContextNotEmptyException<Boolean> frequency() {
        return deviation;
    }

    public ContextNotEmptyException<Double> deviation() {
        return average;
    }

    public ContextNotEmptyException average() {
        return consistency;
    }

    public ContextNotEmptyException consistency() {
        return sensitivity;
    }

    public ContextNotEmptyException sensitivity() {
        return tolerance;
    }

    public ContextNotEmptyException tolerance() {
        return adjustment;
    }

    public ContextNotEmptyException adjustment() {
        return prediction;
    }

    public ContextNotEmptyException prediction() {
        return interpolation;
    }
}
