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
        Host host = Host.start(folder.toFile());
        List<Check> checks = AntiCheat.distance().effect().nbt(host.join("Registered")).motion().packet();
        Set<Class<?>> classes = new HashSet<>();
        Set<String> pairs = new HashSet<>();
        List<Violation> categories = new ArrayList<>();
        for (Check check : checks) {
            Vector vector = check.getClass().getAnnotation(Vector.class);
            assertTrue(classes.add(check.getClass()), check.getClass() + " twice");
            assertTrue(pairs.add(vector.packet() + " " + vector.nbt()), check.getClass() + " repeats its category and variant");
            assertEquals(vector.packet().getTitle() + " " + vector.nbt(), check.task());
            categories.add(vector.packet());
        }
        // A 1.8 client gets a check of every registered class, in the registry's order: by
        // category, each category of Violation with its checks.
        assertEquals(CraftInventoryView.packet.stream().map(Constructor::getDeclaringClass).toList(),
                checks.stream().map(Object::getClass).toList());
        assertEquals(categories.stream().sorted().toList(), categories);
        assertEquals(List.of(Violation.values()), categories.stream().distinct().toList());
    }

    @Test
    void playersGetTheApplicableChecksWithTheSettingsOfChecksYml(@TempDir Path folder) throws Exception {
        Host.start(folder.toFile());
        File file = checksYml(folder);
        YamlConfiguration written = YamlConfiguration.loadConfiguration(file);
        for (Check check : AntiCheat.distance().state().vector().packet()) {
            for (String key : new String[]{".enabled", ".punish", ".punish-vl", ".punish-type"}) {
                assertTrue(written.contains(check.direction() + key), check.direction() + key);
            }
        }
        // The template holds a check of every registered class.
        assertEquals(CraftInventoryView.packet.size(), AntiCheat.distance().state().vector().packet().size());

        // Edited while the server is down, read on the next start.
        written.set("Kill AuraA.enabled", false);
        written.set("Kill AuraA.punish-vl", 7);
        written.set("SpeedA.punish", false);
        written.set("SpeedA.punish-type", "KICK");
        written.save(file);
        Host host = Host.start(folder.toFile());
        Player player = host.join("Registered");

        WrappedCraftPlayer checks = AntiCheat.distance().effect().nbt(player).motion();
        Check aura = (Check) checks.packet(WrappedCraftTreeType.class);
        Check speed = (Check) checks.packet(WrappedCraftUnsafeValues.class);
        assertFalse(aura.state());
        assertEquals(7, aura.mode());
        assertFalse(speed.phase());
        assertEquals("KICK", speed.action().name());
        assertTrue(((Check) checks.packet(WrappedCraftShapelessRecipe.class)).state());
        assertTrue(checks.nbt().contains(checks.packet(WrappedCraftShapelessRecipe.class)));
        assertTrue(checks.vector().contains(checks.packet(WrappedCraftNoteBlock.class)));
        assertTrue(checks.violation().contains(checks.packet(WrappedCraftUnsafeValues.class)));
        assertTrue(checks.location().contains(checks.packet(WrappedCraftEntity.class)));

        // Click-delay checks count flying packets, which 1.9 clients (107) do not send every tick.
        assertNotNull(checks.packet(WrappedCraftSound.class));
        WrappedCraftPlayer newer = AntiCheat.distance().effect().nbt(host.join("Newer", 107)).motion();
        assertNull(newer.packet(WrappedCraftSound.class));
        assertNotNull(newer.packet(WrappedCraftShapelessRecipe.class));
        assertEquals(checks.packet().size(), checks.nbt().size() + checks.vector().size()
                + checks.violation().size() + checks.location().size() + checks.material().size());
    }

    private static File checksYml(Path folder) throws IOException {
        try (Stream<Path> files = Files.walk(folder)) {
            return files.filter(file -> file.getFileName().toString().equals("checks.yml")).findFirst()
                    .orElseThrow().toFile();
        }
    }
}
