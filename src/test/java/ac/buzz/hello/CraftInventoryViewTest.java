/*
 * Starts a Host in a temporary folder, joins a player and compares that player's check set with
 * the registry's CraftInventoryView.constructors and with the checks.yml the start wrote. The
 * first test reads each check's Vector annotation to prove that classes and category-variant pairs
 * are unique, that each description is the category title plus the variant, and that checks come
 * grouped in Violation order. The second edits checks.yml between two starts, so only the second
 * start reads the changed keys. It then looks checks up by class and in the packet, move,
 * position, rotation and block-place lists.
 */
package ac.buzz.hello;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.syronex.anticheat.AntiCheat;
import org.syronex.anticheat.check.Check;
import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Each player's set holds a check of every class of the registry, with the settings of checks.yml.
 */
class CraftInventoryViewTest {

    @Test
    void aPlayerGetsEveryRegisteredCheckOnceWithItsOwnCategoryAndVariant(@TempDir Path folder) {
        // The host starts first; the AntiCheat lookups on the next line read the player data of
        // that start.
        Host host = Host.start(folder.toFile());
        List<Check> checks = AntiCheat.getInstance().getPlayerData().get(host.join("Registered")).getChecks().getAll();
        Set<Class<?>> classes = new HashSet<>();
        Set<String> pairs = new HashSet<>();
        List<Violation> categories = new ArrayList<>();
        for (Check check : checks) {
            // A check class without the Vector annotation leaves vector null, and the next lines
            // throw a NullPointerException instead of failing an assertion.
            Vector vector = check.getClass().getAnnotation(Vector.class);
            assertTrue(classes.add(check.getClass()), check.getClass() + " twice");
            // Keyed on category and variant together, so two distinct classes that share both fail
            // here even though the class test above passed.
            assertTrue(pairs.add(vector.violation() + " " + vector.variant()), check.getClass() + " repeats its category and variant");
            // With a title "Bad Packets" and variant "B", the description must read "Bad Packets
            // B", the form the alerts in EnchantmentStorageMetaTest print.
            assertEquals(vector.violation().getTitle() + " " + vector.variant(), check.getDescription());
            categories.add(vector.violation());
        }
        // A 1.8 client gets a check of every registered class, in the registry's order: by
        // category, each category of Violation with its checks.
        assertEquals(CraftInventoryView.constructors.stream().map(Constructor::getDeclaringClass).toList(),
                checks.stream().map(Object::getClass).toList());
        // Sorting follows Violation's enum order, so equality means the checks already come in
        // that order and each category forms one run.
        assertEquals(categories.stream().sorted().toList(), categories);
        // distinct keeps first appearances in order, so this also proves that every Violation
        // constant has at least one check.
        assertEquals(List.of(Violation.values()), categories.stream().distinct().toList());
    }

    @Test
    void playersGetTheApplicableChecksWithTheSettingsOfChecksYml(@TempDir Path folder) throws Exception {
        Host.start(folder.toFile());
        // The file is searched for under the whole temp folder because the plugin's data folder
        // lies somewhere below it.
        File file = checksYml(folder);
        YamlConfiguration written = YamlConfiguration.loadConfiguration(file);
        for (Check check : AntiCheat.getInstance().getCheckRegistry().getTemplate().getAll()) {
            for (String key : new String[]{".enabled", ".punish", ".punish-vl", ".punish-type"}) {
                // All four keys must exist for every template check, prefixed by its debug key,
                // for example "SpeedA.punish-vl".
                assertTrue(written.contains(check.getDebugKey() + key), check.getDebugKey() + key);
            }
        }
        // The template holds a check of every registered class.
        assertEquals(CraftInventoryView.constructors.size(), AntiCheat.getInstance().getCheckRegistry().getTemplate().getAll().size());

        // Edited while the server is down, read on the next start.
        written.set("Kill AuraA.enabled", false);
        written.set("Kill AuraA.punish-vl", 7);
        written.set("SpeedA.punish", false);
        written.set("SpeedA.punish-type", "KICK");
        written.save(file);
        // A second start on the same folder reads the edited file, and the player joins after it,
        // so its checks carry the new settings.
        Host host = Host.start(folder.toFile());
        Player player = host.join("Registered");

        WrappedCraftPlayer checks = AntiCheat.getInstance().getPlayerData().get(player).getChecks();
        Check aura = (Check) checks.get(WrappedCraftTreeType.class);
        Check speed = (Check) checks.get(WrappedCraftUnsafeValues.class);
        assertFalse(aura.isActive());
        assertEquals(7, aura.getPunishVl());
        assertFalse(speed.isPunishable());
        assertEquals("KICK", speed.getPunishment().name());
        // An untouched check keeps its default state, shown by the still-active
        // WrappedCraftShapelessRecipe.
        assertTrue(((Check) checks.get(WrappedCraftShapelessRecipe.class)).isActive());
        assertTrue(checks.getPacketChecks().contains(checks.get(WrappedCraftShapelessRecipe.class)));
        assertTrue(checks.getMoveChecks().contains(checks.get(WrappedCraftNoteBlock.class)));
        assertTrue(checks.getPositionChecks().contains(checks.get(WrappedCraftUnsafeValues.class)));
        assertTrue(checks.getRotationChecks().contains(checks.get(WrappedCraftEntity.class)));

        // Click-delay checks count flying packets, which 1.9 clients (107) do not send every tick.
        assertNotNull(checks.get(WrappedCraftSound.class));
        // The second argument to join is the client's protocol number; the 107 client lacks
        // WrappedCraftSound but keeps the packet check.
        WrappedCraftPlayer newer = AntiCheat.getInstance().getPlayerData().get(host.join("Newer", 107)).getChecks();
        assertNull(newer.get(WrappedCraftSound.class));
        assertNotNull(newer.get(WrappedCraftShapelessRecipe.class));
        // The five list sizes add up to the whole set, so a check listed twice would need another
        // to be left out of every list.
        assertEquals(checks.getAll().size(), checks.getPacketChecks().size() + checks.getMoveChecks().size()
                + checks.getPositionChecks().size() + checks.getRotationChecks().size() + checks.getBlockPlaceChecks().size());
    }

    /**
     * Returns the first checks.yml under folder, and orElseThrow fails the test if the start wrote
     * none; try-with-resources closes the stream that Files.walk opened.
     */
    private static File checksYml(Path folder) throws IOException {
        try (Stream<Path> files = Files.walk(folder)) {
            return files.filter(file -> file.getFileName().toString().equals("checks.yml")).findFirst()
                    .orElseThrow().toFile();
        }
    }
}
