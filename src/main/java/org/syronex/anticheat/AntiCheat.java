/*
 * Starts up the plugin's shared components, detects the server and ProtocolLib versions, and
 * measures server tick timing. onEnable runs in a fixed order. The version handler is chosen
 * first, so an unsupported server package stops enabling before anything is registered. Then the
 * data folder, components, packet and event listeners and the per-tick task are set up, and only
 * after that is started set. The static instance, set first in onEnable, exposes these components
 * through getInstance and the getters. The tick task keeps the timing fields that isServerLagging
 * and getTps read, and calls tick on every playerData entry.
 */
package org.syronex.anticheat;

import ac.buzz.hello.BookMeta;
import ac.buzz.hello.BrewingStandInventory;
import ac.buzz.hello.CraftInventoryView;
import ac.buzz.hello.CraftLingeringPotionSplashEvent;
import ac.buzz.hello.CraftMetadata;
import ac.buzz.hello.CraftPlayerDropItemEvent;
import ac.buzz.hello.CraftVehicleExitEvent;
import ac.buzz.hello.CraftVehicleMoveEvent;
import ac.buzz.hello.CraftingInventory;
import ac.buzz.hello.EnchantmentStorageMeta;
import ac.buzz.hello.FireworkMeta;
import ac.buzz.hello.InvalidNameException;
import ac.buzz.hello.LeatherArmorMeta;
import ac.buzz.hello.MapMeta;
import ac.buzz.hello.PacketPlayOutWindowItems;
import ac.buzz.hello.PlayerChangedWorldEvent;
import ac.buzz.hello.PlayerRespawnEvent;
import ac.buzz.hello.PotionMeta;
import ac.buzz.hello.Region;
import ac.buzz.hello.ScoreboardManager;
import ac.buzz.hello.SkullMeta;

import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.utility.MinecraftVersion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.syronex.anticheat.check.Check;

public class AntiCheat extends JavaPlugin implements CraftPlayerDropItemEvent {
    /**
     * Set at the start of onEnable, so it is null until the server enables the plugin.
     */
    private static AntiCheat instance;
    private final String pluginVersion = "1.0.8";
    private LeatherArmorMeta trackers;
    private MapMeta playerData;
    private EnchantmentStorageMeta violationHandler;
    private BrewingStandInventory commands;
    private FireworkMeta packetWrappers;
    private CraftingInventory crafting;
    private PotionMeta config;
    private CraftInventoryView checkRegistry;
    private SkullMeta playerSettings;
    private BookMeta menus;
    private PlayerChangedWorldEvent worldListener;
    private PlayerRespawnEvent respawnListener;
    private NBT serverVersion;
    private MinecraftVersion minecraftVersion;
    private boolean legacy;
    /**
     * Irregular-tick warnings are printed only once tickCount exceeds this, so the first 200 ticks
     * never warn.
     */
    private final long tickLimit = 200;
    private final long tickInterval = 40L;
    /**
     * Start of the previous tick task run. It is initialised when the object is created, so the
     * first delta is measured from construction.
     */
    private long lastTickNanos = System.nanoTime();
    private long tickCount;
    /**
     * nanoTime of the last printed warning; it starts at 0.
     */
    private long lastWarningNanos;
    /**
     * nanoTime of the most recent irregular tick, which isServerLagging reads.
     */
    private long lastActivityNanos;
    /**
     * Starts at the nominal 20 and is replaced when each batch of 20 samples completes.
     */
    private double tps = 20.0;
    /**
     * Per-tick TPS estimates. The list is filled only after tick 100 and cleared every 20 entries,
     * matching its initial capacity.
     */
    private final List tpsSamples = new ArrayList(20);
    /**
     * Set only at the end of onEnable; unregisterPacketListeners does nothing while it is false.
     */
    private boolean started = false;
    private boolean viaVersionPresent;
    private boolean protocolSupportPresent;
    /**
     * Set by selectVersionHandler only on v1_8_R3 and stays null on v1_7_R4.
     */
    private CraftVehicleExitEvent versionHandler;

    public void onEnable() {
        instance = this;
        ConsoleCommandSender consoleSender = instance.getServer().getConsoleSender();
        long pluginEnableTime = System.currentTimeMillis();
        // This must run first. Any package other than v1_7_R4 or v1_8_R3 throws RuntimeException
        // here, so enabling stops and started stays false.
        selectVersionHandler();
        this.minecraftVersion = ProtocolLibrary.getProtocolManager().getMinecraftVersion();
        // Derived from the server class package, independently of the ProtocolLib version read
        // just above.
        this.serverVersion = resolveVersion();
        if (this.serverVersion == NBT.v1_7_R4) {
            consoleSender.sendMessage(" ");
            consoleSender.sendMessage(" Buzz Anticheat:");
            consoleSender.sendMessage(" ");
            consoleSender.sendMessage(" 1.7 based servers are currently in beta. Issues");
            consoleSender.sendMessage(" may occur. Open a ticket for support or if you");
            consoleSender.sendMessage(" encounter any errors.");
            consoleSender.sendMessage(" ");
        }

        // Legacy mode holds if either source reports a 1.7 server: ProtocolLib's version string
        // 1.7.10 or the v1_7_R4 package.
        this.legacy = ProtocolLibrary.getProtocolManager().getMinecraftVersion().getVersion().equals("1.7.10") || this.serverVersion == NBT.v1_7_R4;

        try {
            // Any exception in this block is swallowed, so only the alert is skipped. That
            // includes the NullPointerException when getPlugin finds no ProtocolLib and returns
            // null, and a NumberFormatException for a non-numeric version.
            String protocolLibVersion = Bukkit.getPluginManager().getPlugin("ProtocolLib").getDescription().getVersion();
            if (this.legacy) {
                if (!protocolLibVersion.equalsIgnoreCase("3.7.0-BETA")) {
                    consoleSender.sendMessage(" ");
                    consoleSender.sendMessage(" ProtocolLib Version Alert:");
                    consoleSender.sendMessage(" ");
                    consoleSender.sendMessage(" Buzz recommends to use ProtocolLib 3.7.0-BETA on 1.7 servers.");
                    consoleSender.sendMessage(" You are currently using " + protocolLibVersion);
                    consoleSender.sendMessage(" Different versions may cause issues.");
                    consoleSender.sendMessage(" ");
                }
            } else {
                // Drops everything after the first '-' and all dots. For example, 4.6.0-SNAPSHOT
                // becomes 460 and passes, while 4.5.1 becomes 451 and triggers the alert. A
                // two-digit part shifts the scale, so 4.10.0 becomes 4100.
                String numericVersion = protocolLibVersion.split("-")[0].replace(".", "");
                int versionNumber = Integer.parseInt(numericVersion);
                if (versionNumber < 460) {
                    consoleSender.sendMessage(" ");
                    consoleSender.sendMessage(" ProtocolLib Version Alert:");
                    consoleSender.sendMessage(" ");
                    consoleSender.sendMessage(" Buzz recommends to use at least ProtocolLib 4.6.0 on 1.8 or above servers.");
                    consoleSender.sendMessage(" You are currently using " + protocolLibVersion);
                    consoleSender.sendMessage(" Older versions may cause issues.");
                    consoleSender.sendMessage(" ");
                }
            }
        } catch (Exception e) {
        }

        // mkdir creates only the last directory level, and the folder exists before
        // initializeComponents runs.
        if (!instance.getDataFolder().exists()) {
            instance.getDataFolder().mkdir();
        }

        // Order matters: config must exist before its settings are read below, and the tick task
        // uses playerData, which this call creates.
        initializeComponents();
        registerPacketListeners();
        registerEventListeners();
        startTickTask();
        CraftMetadata.init();

        // Unboxing assumes these setting values are Booleans; a null value would throw
        // NullPointerException.
        if ((Boolean)config.getSettings().getPrinterMode().getValue()) {
            System.out.println("Printer mode enabled, some blatant cheats might not get picked up as easily.");
        }

        if (!(Boolean)config.getSettings().getSetback().getValue()) {
            System.out.println("Setbacks disabled, this will make the anticheat vulnerable to ghost blocks and fly exploits.");
        }

        // Set only after every registration above, so onDisable removes listeners and saves files
        // only after a full enable.
        this.started = true;
        // ViaVersion counts only when its API class loads. ProtocolSupport is checked only when
        // ViaVersion is not enabled, so at most one of the two flags is true.
        if (Bukkit.getPluginManager().isPluginEnabled("ViaVersion")) {
            try {
                Class.forName("us.myles.ViaVersion.api.Via");
                this.viaVersionPresent = true;
            } catch (ClassNotFoundException e) {
            }
        } else if (Bukkit.getPluginManager().isPluginEnabled("ProtocolSupport")) {
            this.protocolSupportPresent = true;
        }

    }

    public void onDisable() {
        unregisterPacketListeners();
    }

    /**
     * Returns the text after the last '.' of the server class package, e.g. "v1_8_R3".
     */
    public String serverPackageVersion() {
        String name = Bukkit.getServer().getClass().getPackage().getName();
        // With no '.' in the name, lastIndexOf gives -1 and the whole name is returned.
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /**
     * Maps by prefix, so any revision of a listed minor release resolves to the one constant, e.g.
     * v1_15_R1 gives v1_15_R2.
     */
    public NBT resolveVersion() {
        String v = this.serverPackageVersion();
        if (v.startsWith("v1_7")) {
            return NBT.v1_7_R4;
        } else if (v.startsWith("v1_8")) {
            return NBT.v1_8_R3;
        } else if (v.startsWith("v1_11")) {
            return NBT.v1_11_R1;
        } else if (v.startsWith("v1_12")) {
            return NBT.v1_12_R1;
        } else if (v.startsWith("v1_13")) {
            return NBT.v1_13_R1;
        } else if (v.startsWith("v1_14")) {
            return NBT.v1_14_R1;
        } else if (v.startsWith("v1_15")) {
            return NBT.v1_15_R2;
        } else {
            // Other versions fall back to valueOf on the fourth dot-separated part of the server
            // class name, e.g. org.bukkit.craftbukkit.v1_9_R2.CraftServer gives v1_9_R2. valueOf
            // throws IllegalArgumentException when no constant has that name.
            return v.startsWith("v1_16") ? NBT.v1_16_R1 : NBT.valueOf(Bukkit.getServer().getClass().getName().split("\\.")[3]);
        }
    }

    /**
     * Creates every shared component. The check config is loaded and saved before menus, which is
     * built last.
     */
    private void initializeComponents() {
        this.playerSettings = new SkullMeta();
        this.config = new PotionMeta();
        this.trackers = new LeatherArmorMeta();
        this.playerData = new MapMeta();
        this.violationHandler = new EnchantmentStorageMeta();
        this.commands = new BrewingStandInventory();
        this.packetWrappers = new FireworkMeta();
        this.crafting = new CraftingInventory();
        this.checkRegistry = new CraftInventoryView();
        this.config.getChecks().load();
        this.config.getChecks().save();
        this.menus = new BookMeta();
    }

    /**
     * Replaces the config, then pushes the new values into every registered check and every
     * grouped check. Each key is "<debug key>.<setting>", and the check's current value is the
     * default. The menus and the sub-commands are recreated afterwards.
     */
    public void reloadChecks() {
        // Replaces the config object; any reference still held to the previous instance keeps its
        // old values.
        this.config = new PotionMeta();
        this.config.getChecks().load();
        this.config.getChecks().save();
        // First, each playerData entry's checks receive the new settings object.
        this.getPlayerData().getAll().forEach((items) -> {
            items.getChecks().getAll().forEach((check) -> {
                check.setSettings(this.config.getSettings());
            });
        });
        // First pass over the registry's template checks; each one is looked up again by its class
        // before its fields are set.
        Iterator checkIterator = this.getCheckRegistry().getTemplate().getAll().iterator();

        Iterator groupIterator;
        // Each setting falls back to the check's current value when its key is absent. For
        // example, a check with debug key K and punish VL 10 keeps 10 unless K.punish-vl is set.
        // The punish-type text goes through valueOf of the check package's Packet enum, which
        // throws IllegalArgumentException for an unknown name and stops the reload partway.
        while(checkIterator.hasNext()) {
            Check check = (Check)checkIterator.next();
            ((Check)this.getCheckRegistry().getTemplate().get(check.getClass())).setActive(this.config.getChecks().get(check.getDebugKey() + ".enabled", check.isActive()));
            ((Check)this.getCheckRegistry().getTemplate().get(check.getClass())).setPunishVl(this.config.getChecks().get(check.getDebugKey() + ".punish-vl", check.getPunishVl()));
            ((Check)this.getCheckRegistry().getTemplate().get(check.getClass())).setPunishable(this.config.getChecks().get(check.getDebugKey() + ".punish", check.isPunishable()));
            ((Check)this.getCheckRegistry().getTemplate().get(check.getClass())).setPunishment(org.syronex.anticheat.check.Packet.valueOf(this.config.getChecks().get(check.getDebugKey() + ".punish-type", check.getPunishment().name())));
        }

        // Second pass applies the same four keys to each player's own check instances, so those
        // change too, not just the templates.
        groupIterator = this.getPlayerData().getAll().iterator();

        while(groupIterator.hasNext()) {
            PacketPlayOutWindowItems items = (PacketPlayOutWindowItems)groupIterator.next();
            Iterator groupCheckIterator = items.getChecks().getAll().iterator();

            while(groupCheckIterator.hasNext()) {
                Check check = (Check)groupCheckIterator.next();
                check.setActive(this.config.getChecks().get(check.getDebugKey() + ".enabled", check.isActive()));
                check.setPunishVl(this.config.getChecks().get(check.getDebugKey() + ".punish-vl", check.getPunishVl()));
                check.setPunishable(this.config.getChecks().get(check.getDebugKey() + ".punish", check.isPunishable()));
                check.setPunishment(org.syronex.anticheat.check.Packet.valueOf(this.config.getChecks().get(check.getDebugKey() + ".punish-type", check.getPunishment().name())));
            }
        }

        // Menus and commands are rebuilt only after both passes finish.
        this.menus = new BookMeta();
        this.commands = new BrewingStandInventory();
    }

    public void rebuildMenus() {
        this.menus = new BookMeta();
    }

    private void registerPacketListeners() {
        ProtocolManager protocolManager = ProtocolLibrary.getProtocolManager();
        this.worldListener = new PlayerChangedWorldEvent();
        this.respawnListener = new PlayerRespawnEvent();
        // The same two listener objects are removed in unregisterPacketListeners, so these fields
        // must not be replaced while they are registered.
        Stream.of(this.worldListener, this.respawnListener).forEach(protocolManager::addPacketListener);
    }

    private void startTickTask() {
        // Runs on the main thread every tick, starting after a one-tick delay.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(instance, () -> {
            ++this.tickCount;
            long now = System.nanoTime();
            // Milliseconds since the previous run, about 50 at 20 TPS.
            double delta = (double)(now - this.lastTickNanos) / 1000000.0;
            // A tick shorter than 10 ms or longer than 250 ms counts as irregular
            if (delta < 10.0 || delta > 250.0) {
                this.lastActivityNanos = now;
                // Warns at most once per 10 seconds and only after 200 ticks, while
                // lastActivityNanos is still updated on every irregular tick.
                if (now - this.lastWarningNanos > 1000000000L * 10L && this.tickCount > this.tickLimit) {
                    ConsoleCommandSender consoleSender = instance.getServer().getConsoleSender();
                    String prefix = ChatColor.RED + "[Buzz]";
                    consoleSender.sendMessage(prefix + ChatColor.AQUA + " Tick slowdown/acceleration has been detected, checks disabled for a second.");
                    consoleSender.sendMessage(prefix + ChatColor.DARK_AQUA + " Developer debug: " + String.format("TPS: %.2f D: %.2f T: %d", this.tps, delta, this.tickCount));
                    this.lastWarningNanos = now;
                }
            }

            // Samples start after tick 100. Each sample is 1000/delta, e.g. 50 ms gives 20.0 and
            // 100 ms gives 10.0. tps is set from mean over each batch of 20 and stays unchanged
            // between batches.
            if (this.tickCount > 100L) {
                this.tpsSamples.add(1000.0 / delta);
                if (this.tpsSamples.size() >= 20) {
                    this.tps = mean(this.tpsSamples);
                    stdDev(this.tpsSamples);
                    this.tpsSamples.clear();
                }
            }

            this.playerData.getAll().forEach(PacketPlayOutWindowItems::tick);
            // Updated last, so the next delta and isServerLagging measure from the time this run
            // began.
            this.lastTickNanos = now;
        }, 1L, 1L);
    }

    /**
     * Registers both Bukkit listeners with this plugin as their owner.
     */
    private void registerEventListeners() {
        Arrays.asList(new ScoreboardManager(), new Region()).forEach((listener) -> {
            instance.getServer().getPluginManager().registerEvents(listener, instance);
        });
    }

    public void unregisterPacketListeners() {
        // Skipped when onEnable did not finish, because the listeners may not exist then;
        // otherwise it also saves every config file.
        if (this.started) {
            ProtocolManager protocolManager = ProtocolLibrary.getProtocolManager();
            Stream.of(this.worldListener, this.respawnListener).forEach(protocolManager::removePacketListener);
            this.config.getFiles().forEach(InvalidNameException::save);
        }
    }

    // True within 250 ms of an irregular tick, or when no tick has run for 250 ms
    public boolean isServerLagging() {
        long now = System.nanoTime();
        return now - this.lastActivityNanos < 250000000L || now - this.lastTickNanos > 250000000L;
    }

    /**
     * Null before onEnable runs.
     */
    public static AntiCheat getInstance() {
        return instance;
    }

    public AntiCheat getPlugin() {
        return instance;
    }

    /**
     * Null on v1_7_R4, where no handler is created.
     */
    public CraftVehicleExitEvent getVersionHandler() {
        return this.versionHandler;
    }

    private void selectVersionHandler() {
        String versionName = "";

        try {
            // The fourth part of the package name, e.g. org.bukkit.craftbukkit.v1_8_R3 gives
            // v1_8_R3.
            versionName = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
            switch (versionName) {
                // v1_7_R4 is accepted without registering anything or creating a handler.
                case "v1_7_R4":
                    break;
                case "v1_8_R3":
                    // Registers with instance, which onEnable has already set before calling this
                    // method.
                    CraftVehicleMoveEvent.register(instance);
                    this.versionHandler = new CraftLingeringPotionSplashEvent();
                    break;
                default:
                    // Every other version becomes the unsupported-version RuntimeException below.
                    throw new ClassNotFoundException();
            }

        } catch (ClassNotFoundException | ClassCastException e) {
            // Unchecked, so it propagates out of onEnable.
            throw new RuntimeException("Your server version " + versionName + " isn't supported! Please report this!");
        }
    }

    public String getPluginVersion() {
        return this.pluginVersion;
    }

    public LeatherArmorMeta getTrackers() {
        return this.trackers;
    }

    public MapMeta getPlayerData() {
        return this.playerData;
    }

    public EnchantmentStorageMeta getViolationHandler() {
        return this.violationHandler;
    }

    public BrewingStandInventory getCommands() {
        return this.commands;
    }

    public FireworkMeta getPacketWrappers() {
        return this.packetWrappers;
    }

    public CraftingInventory getCrafting() {
        return this.crafting;
    }

    public PotionMeta getConfigHandler() {
        return this.config;
    }

    public CraftInventoryView getCheckRegistry() {
        return this.checkRegistry;
    }

    public SkullMeta getPlayerSettings() {
        return this.playerSettings;
    }

    public BookMeta getMenus() {
        return this.menus;
    }

    public PlayerChangedWorldEvent getWorldListener() {
        return this.worldListener;
    }

    public PlayerRespawnEvent getRespawnListener() {
        return this.respawnListener;
    }

    public NBT getServerVersion() {
        return this.serverVersion;
    }

    public MinecraftVersion getMinecraftVersion() {
        return this.minecraftVersion;
    }

    public boolean isLegacy() {
        return this.legacy;
    }

    public long getTickLimit() {
        return this.tickLimit;
    }

    public long getTickInterval() {
        return this.tickInterval;
    }

    public long getLastTickNanos() {
        return this.lastTickNanos;
    }

    public long getTickCount() {
        return this.tickCount;
    }

    public long getLastWarningNanos() {
        return this.lastWarningNanos;
    }

    public long getLastActivityNanos() {
        return this.lastActivityNanos;
    }

    public double getTps() {
        return this.tps;
    }

    /**
     * Returns the live list that the tick task fills and clears.
     */
    public List getTpsSamples() {
        return this.tpsSamples;
    }

    public boolean isStarted() {
        return this.started;
    }

    public boolean isViaVersionPresent() {
        return this.viaVersionPresent;
    }

    public boolean isProtocolSupportPresent() {
        return this.protocolSupportPresent;
    }

    /**
     * Replaces config only; unlike reloadChecks, it pushes nothing to the checks or menus.
     */
    public void setConfig(PotionMeta config) {
        this.config = config;
    }

    public void setCheckRegistry(CraftInventoryView checkRegistry) {
        this.checkRegistry = checkRegistry;
    }
}
