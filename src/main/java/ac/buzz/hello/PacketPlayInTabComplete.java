/*
 * Bukkit chat formatting codes as string constants for building messages: the base colors and
 * formats, short aliases for them, and colors paired with bold or italic. Every value comes from
 * ChatColor.toString(), directly or by joining other constants, and is fixed when the class loads.
 * The class holds only static fields, and its constructor throws, so it is never instantiated.
 */
package ac.buzz.hello;

import org.bukkit.ChatColor;

public final class PacketPlayInTabComplete {

    public static final String BLUE = ChatColor.BLUE.toString();
    public static final String AQUA = ChatColor.AQUA.toString();
    public static final String YELLOW = ChatColor.YELLOW.toString();
    public static final String RED = ChatColor.RED.toString();
    public static final String GRAY = ChatColor.GRAY.toString();
    public static final String GOLD = ChatColor.GOLD.toString();
    public static final String GREEN = ChatColor.GREEN.toString();
    public static final String WHITE = ChatColor.WHITE.toString();
    public static final String BLACK = ChatColor.BLACK.toString();
    public static final String BOLD = ChatColor.BOLD.toString();
    public static final String ITALIC = ChatColor.ITALIC.toString();
    public static final String STRIKETHROUGH = ChatColor.STRIKETHROUGH.toString();
    public static final String RESET = ChatColor.RESET.toString();
    public static final String MAGIC = ChatColor.MAGIC.toString();

    public static final String K = MAGIC;
    public static final String B = BOLD;
    public static final String OBFUSCATED = MAGIC;
    public static final String SCRAMBLED = MAGIC;
    public static final String I = ITALIC;
    public static final String S = STRIKETHROUGH;
    public static final String R = RESET;

    public static final String DARK_BLUE = ChatColor.DARK_BLUE.toString();
    public static final String DARK_AQUA = ChatColor.DARK_AQUA.toString();
    public static final String DARK_GRAY = ChatColor.DARK_GRAY.toString();
    public static final String DARK_GREEN = ChatColor.DARK_GREEN.toString();
    public static final String DARK_PURPLE = ChatColor.DARK_PURPLE.toString();
    public static final String DARK_RED = ChatColor.DARK_RED.toString();
    /**
     * The D_ and L_ names are aliases for the dark and light colors, and PINK is the same value as
     * LIGHT_PURPLE.
     */
    public static final String D_BLUE = DARK_BLUE;
    public static final String D_AQUA = DARK_AQUA;
    public static final String D_GRAY = DARK_GRAY;
    public static final String D_GREEN = DARK_GREEN;
    public static final String D_PURPLE = DARK_PURPLE;
    public static final String D_RED = DARK_RED;
    public static final String LIGHT_PURPLE = ChatColor.LIGHT_PURPLE.toString();
    public static final String L_PURPLE = LIGHT_PURPLE;
    public static final String PINK = L_PURPLE;

    /**
     * Color comes before the format in each pair because a color code clears formatting in
     * Minecraft chat, so bold placed first would be lost.
     */
    public static final String B_BLUE = BLUE + B;
    public static final String B_AQUA = AQUA + B;
    public static final String B_YELLOW = YELLOW + B;
    public static final String B_RED = RED + B;
    public static final String B_GRAY = GRAY + B;
    public static final String B_GOLD = GOLD + B;
    public static final String B_GREEN = GREEN + B;
    public static final String B_WHITE = WHITE + B;
    public static final String B_BLACK = BLACK + B;
    public static final String B_D_BLUE = D_BLUE + B;
    public static final String B_D_AQUA = D_AQUA + B;
    public static final String B_D_GRAY = D_GRAY + B;
    public static final String B_D_GREEN = D_GREEN + B;
    public static final String B_D_PURPLE = D_PURPLE + B;
    public static final String B_D_RED = D_RED + B;
    public static final String B_L_PURPLE = L_PURPLE + B;

    /**
     * Italic pairs follow the same color-then-format order as the bold ones.
     */
    public static final String I_BLUE = BLUE + I;
    public static final String I_AQUA = AQUA + I;
    public static final String I_YELLOW = YELLOW + I;
    public static final String I_RED = RED + I;
    public static final String I_GRAY = GRAY + I;
    public static final String I_GOLD = GOLD + I;
    public static final String I_GREEN = GREEN + I;
    public static final String I_WHITE = WHITE + I;
    public static final String I_BLACK = BLACK + I;
    public static final String I_D_RED = D_RED + I;
    public static final String I_D_BLUE = D_BLUE + I;
    public static final String I_D_AQUA = D_AQUA + I;
    public static final String I_D_GRAY = D_GRAY + I;
    public static final String I_D_GREEN = D_GREEN + I;
    public static final String I_D_PURPLE = D_PURPLE + I;
    public static final String I_L_PURPLE = L_PURPLE + I;

    /**
     * The three constants below hold identical strings.
     */
    public static final String interpolation = "\u00A78 \u00A78 \u00A71 \u00A73 \u00A73 \u00A77 \u00A78 \u00A7r";
    public static final String debug = "\u00A78 \u00A78 \u00A71 \u00A73 \u00A73 \u00A77 \u00A78 \u00A7r";
    public static final String offlineplayer = "\u00A78 \u00A78 \u00A71 \u00A73 \u00A73 \u00A77 \u00A78 \u00A7r";

    private PacketPlayInTabComplete() {
        // Any call to the constructor, including one by reflection, throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException(
                "This is a utility class and cannot be instantiated");
    }

}
