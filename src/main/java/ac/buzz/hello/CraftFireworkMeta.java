package ac.buzz.hello;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Block collisions around a player: the blocks near a box, whether their collision boxes (Minecraft
 * 1.8 shapes) meet a box, and whether blocks of some kinds do.
 */
public class CraftFireworkMeta {
    /**
     * Kinds of blocks the movement counters look for: liquids, water, lava, climbable blocks, webs
     * (which slow a move to a quarter, Speed C's "noweb", and which fly and velocity checks wait
     * out), slime and ice.
     */
    public static final Set<Material> LIQUID = EnumSet.of(Material.WATER, Material.STATIONARY_WATER, Material.LAVA, Material.STATIONARY_LAVA);
    public static final Set<Material> WATER = EnumSet.of(Material.WATER, Material.STATIONARY_WATER);
    public static final Set<Material> LAVA = EnumSet.of(Material.LAVA, Material.STATIONARY_LAVA);
    public static final Set<Material> CLIMBABLE = EnumSet.of(Material.LADDER, Material.VINE);
    public static final Set<Material> WEB = new CraftFoodLevelChangeEvent();
    public static final Set<Material> SLIME = EnumSet.of(Material.SLIME_BLOCK);
    public static final Set<Material> ICE = EnumSet.of(Material.ICE, Material.PACKED_ICE);

    /**
     * Shared arrays: callers must only read their rows.
     */
    private static final double[][] NONE = {};
    private static final double[][] CUBE = {{0, 0, 0, 1, 1, 1}};

    /**
     * The blocks other than air that a box reaches, plus the layer below it (fences and walls
     * stand 1.5 high).
     */
    public static List<Block> getNearbyBlocks(PacketPlayOutWindowItems data, Player player, CraftExplosion box) {
        List<Block> blocks = new ArrayList<>();
        World world = player.getWorld();
        // Math.floor rather than a cast, so negatives reach the right block: -0.5 gives -1 where
        // (int) gives 0.
        for (int x = floor(box.getMinX()); x <= floor(box.getMaxX()); x++) {
            // One layer lower, as a fence or wall below reaches 0.5 into the box's lowest layer.
            for (int y = floor(box.getMinY()) - 1; y <= floor(box.getMaxY()); y++) {
                for (int z = floor(box.getMinZ()); z <= floor(box.getMaxZ()); z++) {
                    Block block = world.getBlockAt(x, y, z);
                    // Only air is dropped; kinds with no collision box are kept.
                    if (block.getType() != Material.AIR) {
                        blocks.add(block);
                    }
                }
            }
        }
        return blocks;
    }

    /**
     * Whether the box rests on a block: a collision box meets it and its top is not above y.
     */
    public static boolean isOnGround(Player player, CraftExplosion box, double y, List<Block> blocks) {
        // Returns at the first match; an empty list means not on ground.
        for (Block block : blocks) {
            for (CraftExplosion shape : shapes(block)) {
                // A shape whose top is above y does not count even when it overlaps, e.g. a wall
                // beside the box.
                if (shape.getMaxY() <= y && shape.intersects(box)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Whether a collision box meets the box (used above the head).
     */
    public static boolean collides(Player player, CraftExplosion box, List<Block> blocks) {
        for (Block block : blocks) {
            for (CraftExplosion shape : shapes(block)) {
                if (shape.intersects(box)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Whether a collision box meets the box (used at step height).
     */
    public static boolean collidesAtStepHeight(Player player, CraftExplosion box, List<Block> blocks) {
        return collides(player, box, blocks);
    }

    /**
     * Whether a collision box meets the box (used around the body).
     */
    public static boolean collidesAroundBody(Player player, CraftExplosion box, List<Block> blocks) {
        return collides(player, box, blocks);
    }

    /**
     * Whether a whole block of one of the kinds meets the box.
     */
    public static boolean touches(List<Block> blocks, CraftExplosion box, Set<Material> kinds) {
        for (Block block : blocks) {
            // Tests the whole cube of the block, not its collision boxes, so a block one walks
            // through still counts.
            if (kinds.contains(block.getType()) && new CraftExplosion(0, 0, 0, 1, 1, 1).shift(block).intersects(box)) {
                return true;
            }
        }
        return false;
    }

    private static int floor(double value) {
        return (int) Math.floor(value);
    }

    private static List<CraftExplosion> shapes(Block block) {
        List<CraftExplosion> shapes = new ArrayList<>();
        // Shapes are in block-local units from 0 to 1 and shifted to the block's position.
        for (double[] shape : shape(block)) {
            shapes.add(new CraftExplosion(shape[0], shape[1], shape[2], shape[3], shape[4], shape[5]).shift(block));
        }
        return shapes;
    }

    // The collision boxes of a block inside its own cube. The cases are those of
    // CraftPlayerJoinEvent: 0 is a block one walks through, the ones not named here are whole
    // cubes.
    private static double[][] shape(Block block) {
        // The legacy block data whose bits the cases below decode.
        int data = block.getData();
        // The case values come from CraftPlayerJoinEvent's table, looked up by Material ordinal;
        // the names beside them tell the kind.
        switch (CraftPlayerJoinEvent.$SwitchMap$org$bukkit$Material[block.getType().ordinal()]) {
            case 0:
            case 52: // SIGN_POST
            case 55: // WALL_SIGN
            case 145: // STANDING_BANNER
            case 146: // WALL_BANNER
                return NONE;
            case 1: // LADDER, on the side its data faces
                // Data 2 to 5 maps to faces 0 to 3; any other data gives no box.
                return data >= 2 && data <= 5 ? side(data - 2, 0.125) : NONE;
            case 2: // COCOA, roughly
                return box(0.3125, 0.25, 0.3125, 0.6875, 0.75, 0.6875);
            case 3: // FLOWER_POT
                return box(0.3125, 0, 0.3125, 0.6875, 0.375, 0.6875);
            case 4: // SKULL, on the floor or on a wall
                switch (data) {
                    case 2:
                        return box(0.25, 0.25, 0.5, 0.75, 0.75, 1);
                    case 3:
                        return box(0.25, 0.25, 0, 0.75, 0.75, 0.5);
                    case 4:
                        return box(0.5, 0.25, 0.25, 1, 0.75, 0.75);
                    case 5:
                        return box(0, 0.25, 0.25, 0.5, 0.75, 0.75);
                    default:
                        return box(0.25, 0, 0.25, 0.75, 0.5, 0.75);
                }
            case 5: // CARPET
                return box(0, 0, 0, 1, 0.0625, 1);
            case 6: // WATER_LILY
                return box(0, 0, 0, 1, 0.015625, 1);
            case 7: // SNOW: layers above the first
                // Data 0 gives height 0, an empty box; data 7 gives 0.875.
                return box(0, 0, 0, 1, (data & 7) * 0.125, 1);
            case 28: // BED_BLOCK
                return box(0, 0, 0, 1, 0.5625, 1);
            case 37: // STEP
            case 96: // WOOD_STEP
            case 134: // STONE_SLAB2
                // Bit 8 marks the upper half.
                return (data & 8) != 0 ? box(0, 0.5, 0, 1, 1, 1) : box(0, 0, 0, 1, 0.5, 1);
            case 44: case 54: case 81: case 82: case 86: case 97: case 101: case 102: case 103: case 114: case 123: case 124: case 133:
                return stairs(data);
            case 45: // CHEST
            case 99: // ENDER_CHEST
            case 108: // TRAPPED_CHEST
                return box(0.0625, 0, 0.0625, 0.9375, 0.875, 0.9375);
            case 53: case 56: case 148: case 149: case 150: case 151: case 152:
                return door(block, data);
            case 61: // CACTUS
                return box(0.0625, 0, 0.0625, 0.9375, 0.9375, 0.9375);
            case 64: case 85: case 140: case 141: case 142: case 143: case 144: // fences
                return fence(block, 0.375, 0.625, 1.5);
            case 106: // COBBLE_WALL
                return fence(block, 0.25, 0.75, 1.5);
            case 77: case 78: case 120: // panes
                return fence(block, 0.4375, 0.5625, 1);
            case 67: // SOUL_SAND
                return box(0, 0, 0, 1, 0.875, 1);
            case 70: // CAKE_BLOCK, eaten from the west
                // Each bite takes 2/16 from the west: data 3 starts at 7/16 = 0.4375.
                return box((1 + (data & 7) * 2) / 16.0, 0, 0.0625, 0.9375, 0.5, 0.9375);
            case 72: // TRAP_DOOR
            case 129: // IRON_TRAPDOOR
                // Bit 4 set means open, the plate standing against a side; closed, bit 8 puts it
                // at the top.
                if ((data & 4) != 0) {
                    return side(data & 3, 0.1875);
                }
                return (data & 8) != 0 ? box(0, 0.8125, 0, 1, 1, 1) : box(0, 0, 0, 1, 0.1875, 1);
            case 80: case 135: case 136: case 137: case 138: case 139: // fence gates, none when open
                if ((data & 4) != 0) {
                    return NONE;
                }
                // Bit 1 picks the axis; closed gates are 1.5 high, like fences.
                return (data & 1) == 0 ? box(0, 0, 0.375, 1, 1.5, 0.625) : box(0.375, 0, 0, 0.625, 1.5, 1);
            case 87: // ENCHANTMENT_TABLE
                return box(0, 0, 0, 1, 0.75, 1);
            case 88: // BREWING_STAND
                // Two boxes: the base plate and the centre rod.
                return new double[][]{{0, 0, 0, 1, 0.125, 1}, {0.4375, 0, 0.4375, 0.5625, 0.875, 0.5625}};
            case 90: // ENDER_PORTAL_FRAME
                return box(0, 0, 0, 1, 0.8125, 1);
            case 92: // DRAGON_EGG
                return box(0.0625, 0, 0.0625, 0.9375, 1, 0.9375);
            case 107: // ANVIL, along its axis
                // Bit 1 picks the axis along which the anvil is narrowed to 0.75.
                return (data & 1) != 0 ? box(0, 0, 0.125, 1, 1, 0.875) : box(0.125, 0, 0, 0.875, 1, 1);
            case 109: // DAYLIGHT_DETECTOR
            case 147: // DAYLIGHT_DETECTOR_INVERTED
                return box(0, 0, 0, 1, 0.375, 1);
            case 153: case 154: case 155: case 156: // repeaters and comparators
                return box(0, 0, 0, 1, 0.125, 1);
            default:
                return CUBE;
        }
    }

    private static double[][] box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new double[][]{{minX, minY, minZ, maxX, maxY, maxZ}};
    }

    // A plate of the given thickness against the north (0), south (1), west (2) or east (3) face.
    private static double[][] side(int face, double thickness) {
        // Example: thickness 0.125 on face 0 gives z from 0.875 to 1.
        switch (face) {
            case 0:
                return box(0, 0, 1 - thickness, 1, 1, 1);
            case 1:
                return box(0, 0, 0, 1, 1, thickness);
            case 2:
                return box(1 - thickness, 0, 0, 1, 1, 1);
            default:
                return box(0, 0, 0, thickness, 1, 1);
        }
    }

    // A half slab, and a quarter block above it on the side the stairs face (east, west, south,
    // north by data); upside-down stairs are mirrored.
    private static double[][] stairs(int data) {
        // Bit 4 turns the stairs upside down.
        boolean upsideDown = (data & 4) != 0;
        double[] slab = upsideDown ? new double[]{0, 0.5, 0, 1, 1, 1} : new double[]{0, 0, 0, 1, 0.5, 1};
        double[] step = upsideDown ? new double[]{0, 0, 0, 1, 0.5, 1} : new double[]{0, 0.5, 0, 1, 1, 1};
        // The step covers half of x or z: 0 keeps x from 0.5, 1 x up to 0.5, 2 z from 0.5, 3 z up
        // to 0.5.
        switch (data & 3) {
            case 0:
                step[0] = 0.5;
                break;
            case 1:
                step[3] = 0.5;
                break;
            case 2:
                step[2] = 0.5;
                break;
            default:
                step[5] = 0.5;
                break;
        }
        return new double[][]{slab, step};
    }

    // A door half: facing and open come from the lower half, the hinge from the upper one.
    private static double[][] door(Block block, int data) {
        // Bit 8 marks the upper half; the other half is read from the block below or above.
        boolean upper = (data & 8) != 0;
        int lower = upper ? block.getRelative(0, -1, 0).getData() : data;
        int top = upper ? data : block.getRelative(0, 1, 0).getData();
        int facing = lower & 3;
        // Bit 4 of the lower half clear means closed: the plate follows the facing alone.
        if ((lower & 4) == 0) {
            return side(new int[]{3, 1, 2, 0}[facing], 0.1875);
        }
        // Open: bit 1 of the upper half picks the hinge side, which turns the plate the other way.
        return side(((top & 1) != 0 ? new int[]{0, 3, 1, 2} : new int[]{1, 2, 0, 3})[facing], 0.1875);
    }

    // A post from low to high on both horizontal axes, with arms to the solid neighbours.
    private static double[][] fence(Block block, double low, double high, double height) {
        // Any solid neighbour joins, not only fences.
        boolean north = block.getRelative(0, 0, -1).getType().isSolid();
        boolean south = block.getRelative(0, 0, 1).getType().isSolid();
        boolean west = block.getRelative(-1, 0, 0).getType().isSolid();
        boolean east = block.getRelative(1, 0, 0).getType().isSolid();
        // Height 1 marks a pane here; fences and walls use 1.5.
        if (height == 1 && !north && !south && !west && !east) {
            // A pane alone is a cross.
            north = south = west = east = true;
        }
        // One box per axis; e.g. a fence with only an east neighbour first gets x 0.375 to 1 and z
        // 0.375 to 0.625.
        return new double[][]{
                {west ? 0 : low, 0, low, east ? 1 : high, height, high},
                {low, 0, north ? 0 : low, high, height, south ? 1 : high}};
    }
}
