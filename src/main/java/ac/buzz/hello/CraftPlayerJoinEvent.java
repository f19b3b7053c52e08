/*
 * Builds a table that turns each org.bukkit.Material constant into a small positive int, so code
 * can branch on a material with an int switch instead of comparing enum constants. The table is
 * filled once, when the class is initialized: its size comes from the Material enum actually
 * loaded, and each listed constant gets the values 1 through 156 in order. Every other slot keeps
 * Java's default 0, a value no listed material receives, so 0 means "not listed or not present".
 * The array is the class's only state.
 */
package ac.buzz.hello;

import org.bukkit.Material;

/**
 * Package-private holder that declares no constructor or method of its own; callers read the
 * static array directly, indexing it with a material's ordinal(), and get 0 for anything not
 * assigned below.
 */
class CraftPlayerJoinEvent {

	// Maps each block material's ordinal to a case index; materials missing from the running server version are skipped.
	static final int[] $SwitchMap$org$bukkit$Material = new int[Material.values().length];

	static {
		// Java runs static field initializers and static blocks in textual order, so the array
		// already exists here with one slot per loaded Material constant. Material.values() copies
		// the constants, but that copy is made only once, for the length. Each assignment has its
		// own try block, so a NoSuchFieldError from one absent constant leaves only that slot at
		// 0. With one shared try, the first missing name would abandon every later assignment.
		try {
			// The ordinal comes from the enum loaded at runtime, not one fixed at compile time, so
			// the slot follows the running Material's declaration order. For example, if LADDER
			// had ordinal 65 there, slot 65 would hold 1. The table must only be indexed with
			// ordinals from that same loaded enum, never with stored or transmitted ordinals.
			$SwitchMap$org$bukkit$Material[Material.LADDER.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.COCOA.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.FLOWER_POT.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.SKULL.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.CARPET.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.WATER_LILY.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.SNOW.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			// Values rise by exactly one per entry and every block writes the slot of a different
			// constant. No slot is written twice, and the order of the blocks does not affect the
			// result.
			$SwitchMap$org$bukkit$Material[Material.STONE.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.GRASS.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.DIRT.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.COBBLESTONE.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.WOOD.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.BEDROCK.ordinal()] = 13;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.SAND.ordinal()] = 14;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.GRAVEL.ordinal()] = 15;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.GOLD_ORE.ordinal()] = 16;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.IRON_ORE.ordinal()] = 17;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.COAL_ORE.ordinal()] = 18;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.LOG.ordinal()] = 19;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.LEAVES.ordinal()] = 20;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.SPONGE.ordinal()] = 21;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.GLASS.ordinal()] = 22;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.LAPIS_ORE.ordinal()] = 23;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.LAPIS_BLOCK.ordinal()] = 24;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.DISPENSER.ordinal()] = 25;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.SANDSTONE.ordinal()] = 26;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.NOTE_BLOCK.ordinal()] = 27;
		} catch (NoSuchFieldError e) {}
		try {
			// The table never maps two materials to one value. A caller that wants several
			// materials handled alike must list each value, for example both 29 and 30 for the two
			// piston bases below.
			$SwitchMap$org$bukkit$Material[Material.BED_BLOCK.ordinal()] = 28;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.PISTON_STICKY_BASE.ordinal()] = 29;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.PISTON_BASE.ordinal()] = 30;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.PISTON_EXTENSION.ordinal()] = 31;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.WOOL.ordinal()] = 32;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.PISTON_MOVING_PIECE.ordinal()] = 33;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.GOLD_BLOCK.ordinal()] = 34;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.IRON_BLOCK.ordinal()] = 35;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.DOUBLE_STEP.ordinal()] = 36;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.STEP.ordinal()] = 37;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.BRICK.ordinal()] = 38;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.TNT.ordinal()] = 39;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.BOOKSHELF.ordinal()] = 40;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.MOSSY_COBBLESTONE.ordinal()] = 41;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.OBSIDIAN.ordinal()] = 42;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.MOB_SPAWNER.ordinal()] = 43;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.WOOD_STAIRS.ordinal()] = 44;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.CHEST.ordinal()] = 45;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.DIAMOND_ORE.ordinal()] = 46;
		} catch (NoSuchFieldError e) {}
		// The JVM synchronizes class initialization, so a thread that reads the array after the
		// class is initialized sees every slot this block wrote. Reads need no extra locking as
		// long as only this initializer writes the array.
		try {
			$SwitchMap$org$bukkit$Material[Material.DIAMOND_BLOCK.ordinal()] = 47;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.WORKBENCH.ordinal()] = 48;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.SOIL.ordinal()] = 49;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.FURNACE.ordinal()] = 50;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.BURNING_FURNACE.ordinal()] = 51;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.SIGN_POST.ordinal()] = 52;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.WOODEN_DOOR.ordinal()] = 53;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.COBBLESTONE_STAIRS.ordinal()] = 54;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.WALL_SIGN.ordinal()] = 55;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.IRON_DOOR_BLOCK.ordinal()] = 56;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.REDSTONE_ORE.ordinal()] = 57;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.GLOWING_REDSTONE_ORE.ordinal()] = 58;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.ICE.ordinal()] = 59;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.SNOW_BLOCK.ordinal()] = 60;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.CACTUS.ordinal()] = 61;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.CLAY.ordinal()] = 62;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.JUKEBOX.ordinal()] = 63;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.FENCE.ordinal()] = 64;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.PUMPKIN.ordinal()] = 65;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.NETHERRACK.ordinal()] = 66;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.SOUL_SAND.ordinal()] = 67;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.GLOWSTONE.ordinal()] = 68;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.JACK_O_LANTERN.ordinal()] = 69;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.CAKE_BLOCK.ordinal()] = 70;
		} catch (NoSuchFieldError e) {}
		// Only NoSuchFieldError is caught. Any other error thrown while this block runs escapes as
		// ExceptionInInitializerError, and later uses of the class then fail with
		// NoClassDefFoundError instead of reading a partly filled table.
		try {
			$SwitchMap$org$bukkit$Material[Material.STAINED_GLASS.ordinal()] = 71;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.TRAP_DOOR.ordinal()] = 72;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.MONSTER_EGGS.ordinal()] = 73;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.SMOOTH_BRICK.ordinal()] = 74;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.HUGE_MUSHROOM_1.ordinal()] = 75;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.HUGE_MUSHROOM_2.ordinal()] = 76;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.IRON_FENCE.ordinal()] = 77;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.THIN_GLASS.ordinal()] = 78;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.MELON_BLOCK.ordinal()] = 79;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.FENCE_GATE.ordinal()] = 80;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.BRICK_STAIRS.ordinal()] = 81;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.SMOOTH_STAIRS.ordinal()] = 82;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.MYCEL.ordinal()] = 83;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.NETHER_BRICK.ordinal()] = 84;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.NETHER_FENCE.ordinal()] = 85;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.NETHER_BRICK_STAIRS.ordinal()] = 86;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.ENCHANTMENT_TABLE.ordinal()] = 87;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.BREWING_STAND.ordinal()] = 88;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.CAULDRON.ordinal()] = 89;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.ENDER_PORTAL_FRAME.ordinal()] = 90;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.ENDER_STONE.ordinal()] = 91;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.DRAGON_EGG.ordinal()] = 92;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.REDSTONE_LAMP_OFF.ordinal()] = 93;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.REDSTONE_LAMP_ON.ordinal()] = 94;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.WOOD_DOUBLE_STEP.ordinal()] = 95;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.WOOD_STEP.ordinal()] = 96;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.SANDSTONE_STAIRS.ordinal()] = 97;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.EMERALD_ORE.ordinal()] = 98;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.ENDER_CHEST.ordinal()] = 99;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.EMERALD_BLOCK.ordinal()] = 100;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.SPRUCE_WOOD_STAIRS.ordinal()] = 101;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.BIRCH_WOOD_STAIRS.ordinal()] = 102;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.JUNGLE_WOOD_STAIRS.ordinal()] = 103;
		} catch (NoSuchFieldError e) {}
		try {
			// A missing constant still uses up its number. On such a runtime the values in the
			// table have a gap: if COMMAND were absent, 104 would never appear, while BEACON still
			// gets 105 on the next line.
			$SwitchMap$org$bukkit$Material[Material.COMMAND.ordinal()] = 104;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.BEACON.ordinal()] = 105;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.COBBLE_WALL.ordinal()] = 106;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.ANVIL.ordinal()] = 107;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.TRAPPED_CHEST.ordinal()] = 108;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.DAYLIGHT_DETECTOR.ordinal()] = 109;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.REDSTONE_BLOCK.ordinal()] = 110;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.QUARTZ_ORE.ordinal()] = 111;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.HOPPER.ordinal()] = 112;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.QUARTZ_BLOCK.ordinal()] = 113;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.QUARTZ_STAIRS.ordinal()] = 114;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.DROPPER.ordinal()] = 115;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.STAINED_CLAY.ordinal()] = 116;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.HAY_BLOCK.ordinal()] = 117;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.HARD_CLAY.ordinal()] = 118;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.COAL_BLOCK.ordinal()] = 119;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.STAINED_GLASS_PANE.ordinal()] = 120;
		} catch (NoSuchFieldError e) {}
		// LEAVES_2 and LOG_2 are separate constants from LEAVES and LOG, which got 20 and 19
		// above. Each pair is therefore told apart by value (121 vs 20, 122 vs 19), not folded
		// into one case.
		try {
			$SwitchMap$org$bukkit$Material[Material.LEAVES_2.ordinal()] = 121;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.LOG_2.ordinal()] = 122;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.ACACIA_STAIRS.ordinal()] = 123;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.DARK_OAK_STAIRS.ordinal()] = 124;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.PACKED_ICE.ordinal()] = 125;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.RED_SANDSTONE.ordinal()] = 126;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.SLIME_BLOCK.ordinal()] = 127;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.BARRIER.ordinal()] = 128;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.IRON_TRAPDOOR.ordinal()] = 129;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.PRISMARINE.ordinal()] = 130;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.SEA_LANTERN.ordinal()] = 131;
		} catch (NoSuchFieldError e) {}
		// Every ordinal from the loaded enum is a valid index, because the array length came from
		// Material.values().length. A constant the running Material declares but this list omits
		// reads as 0 rather than throwing ArrayIndexOutOfBoundsException.
		try {
			$SwitchMap$org$bukkit$Material[Material.DOUBLE_STONE_SLAB2.ordinal()] = 132;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.RED_SANDSTONE_STAIRS.ordinal()] = 133;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.STONE_SLAB2.ordinal()] = 134;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.SPRUCE_FENCE_GATE.ordinal()] = 135;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.BIRCH_FENCE_GATE.ordinal()] = 136;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.JUNGLE_FENCE_GATE.ordinal()] = 137;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.DARK_OAK_FENCE_GATE.ordinal()] = 138;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.ACACIA_FENCE_GATE.ordinal()] = 139;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.SPRUCE_FENCE.ordinal()] = 140;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.BIRCH_FENCE.ordinal()] = 141;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.JUNGLE_FENCE.ordinal()] = 142;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.DARK_OAK_FENCE.ordinal()] = 143;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.ACACIA_FENCE.ordinal()] = 144;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.STANDING_BANNER.ordinal()] = 145;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.WALL_BANNER.ordinal()] = 146;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.DAYLIGHT_DETECTOR_INVERTED.ordinal()] = 147;
		} catch (NoSuchFieldError e) {}
		// Door constants for each wood type are listed one by one (148 to 152), so a caller
		// matching doors in general has to cover this whole run as well as 53 for WOODEN_DOOR and
		// 56 for IRON_DOOR_BLOCK.
		try {
			$SwitchMap$org$bukkit$Material[Material.SPRUCE_DOOR.ordinal()] = 148;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.BIRCH_DOOR.ordinal()] = 149;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.JUNGLE_DOOR.ordinal()] = 150;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.ACACIA_DOOR.ordinal()] = 151;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.DARK_OAK_DOOR.ordinal()] = 152;
		} catch (NoSuchFieldError e) {}
		// The redstone pairs here are stored as adjacent values (153 and 154, then 155 and 156),
		// so off and on forms stay distinguishable by value.
		try {
			$SwitchMap$org$bukkit$Material[Material.DIODE_BLOCK_OFF.ordinal()] = 153;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.DIODE_BLOCK_ON.ordinal()] = 154;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$bukkit$Material[Material.REDSTONE_COMPARATOR_OFF.ordinal()] = 155;
		} catch (NoSuchFieldError e) {}
		// Last and largest value stored. A switch over this table needs cases only within 1 to
		// 156, plus a default branch that covers 0 for every material not listed or absent at
		// runtime.
		try {
			$SwitchMap$org$bukkit$Material[Material.REDSTONE_COMPARATOR_ON.ordinal()] = 156;
		} catch (NoSuchFieldError e) {}
	}
}
