package ac.buzz.hello;

import org.bukkit.ChatColor;

/**
 * Holds chat colour and format code strings as constants. It cannot be instantiated.
 */
public final class PacketPlayInTabComplete {

    public static final String packet = ChatColor.BLUE.toString();
    public static final String nbt = ChatColor.AQUA.toString();
    public static final String vector = ChatColor.YELLOW.toString();
    public static final String violation = ChatColor.RED.toString();
    public static final String location = ChatColor.GRAY.toString();
    public static final String material = ChatColor.GOLD.toString();
    public static final String distance = ChatColor.GREEN.toString();
    public static final String motion = ChatColor.WHITE.toString();
    public static final String block = ChatColor.BLACK.toString();
    public static final String entity = ChatColor.BOLD.toString();
    public static final String player = ChatColor.ITALIC.toString();
    public static final String effect = ChatColor.STRIKETHROUGH.toString();
    public static final String potion = ChatColor.RESET.toString();
    public static final String uuid = ChatColor.MAGIC.toString();

    /**
     * Aliases hold the same string as the constant they name, so changing a source changes every
     * alias.
     */
    public static final String task = uuid;
    public static final String controller = entity;
    public static final String version = uuid;
    public static final String state = uuid;
    public static final String phase = player;
    public static final String mode = effect;
    public static final String action = potion;

    public static final String status = ChatColor.DARK_BLUE.toString();
    public static final String fluid = ChatColor.DARK_AQUA.toString();
    public static final String properties = ChatColor.DARK_GRAY.toString();
    public static final String identifier = ChatColor.DARK_GREEN.toString();
    public static final String blockpos = ChatColor.DARK_PURPLE.toString();
    public static final String direction = ChatColor.DARK_RED.toString();
    public static final String vec3d = status;
    public static final String level = fluid;
    public static final String blocks = properties;
    public static final String chunkstorage = identifier;
    public static final String velocity = blockpos;
    public static final String angle = direction;
    public static final String rotation = ChatColor.LIGHT_PURPLE.toString();
    public static final String raycast = rotation;
    public static final String hitbox = raycast;

    /**
     * Each combined constant is a colour followed by bold. The colour must come first because a
     * colour code clears formatting set before it.
     */
    public static final String collision = packet + controller;
    public static final String teleport = nbt + controller;
    public static final String bypass = vector + controller;
    public static final String detection = violation + controller;
    public static final String flag = location + controller;
    public static final String alert = material + controller;
    public static final String notification = distance + controller;
    public static final String punishment = motion + controller;
    public static final String violationlevel = block + controller;
    public static final String checktype = vec3d + controller;
    public static final String checkconfig = level + controller;
    public static final String permissions = blocks + controller;
    public static final String actions = chunkstorage + controller;
    public static final String threshold = velocity + controller;
    public static final String pattern = angle + controller;
    public static final String sample = raycast + controller;

    /**
     * Same pattern as above, with italic as the format code.
     */
    public static final String timing = packet + phase;
    public static final String latency = nbt + phase;
    public static final String delay = vector + phase;
    public static final String delta = violation + phase;
    public static final String offset = location + phase;
    public static final String modifier = material + phase;
    public static final String triangle = distance + phase;
    public static final String difference = motion + phase;
    public static final String frequency = block + phase;
    public static final String deviation = angle + phase;
    public static final String average = vec3d + phase;
    public static final String consistency = level + phase;
    public static final String sensitivity = blocks + phase;
    public static final String tolerance = chunkstorage + phase;
    public static final String adjustment = velocity + phase;
    public static final String prediction = raycast + phase;

    /**
     * These three strings are identical.
     */
    public static final String interpolation = "\u00A78 \u00A78 \u00A71 \u00A73 \u00A73 \u00A77 \u00A78 \u00A7r";
    public static final String debug = "\u00A78 \u00A78 \u00A71 \u00A73 \u00A73 \u00A77 \u00A78 \u00A7r";
    public static final String offlineplayer = "\u00A78 \u00A78 \u00A71 \u00A73 \u00A73 \u00A77 \u00A78 \u00A7r";

    /**
     * Throws even when reached through reflection, so no instance ever exists.
     */
    private PacketPlayInTabComplete() {
        throw new UnsupportedOperationException(
                "This is a utility class and cannot be instantiated");
    }

}
