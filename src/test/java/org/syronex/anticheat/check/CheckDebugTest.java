package org.syronex.anticheat.check;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ac.buzz.hello.EnchantmentStorageMeta;
import java.io.File;
import java.util.List;
import java.util.UUID;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.syronex.anticheat.AntiCheat;

/**
 * A check's debug lines reach its player only while debug is on for that player and check key.
 */
class CheckDebugTest {

    @Test
    void debugLinesAreNumberedAndFollowTheToggleOfTheirKey(@TempDir File folder) {
        CraftServer server = CraftServer.start(folder);
        server.enablePlugin(server.loadPlugin());
        CraftPlayer player = server.join("Debugger");
        player.messages.clear();
        Check check = AntiCheat.distance().effect().nbt(player).motion().packet().get(0);
        Check other = AntiCheat.distance().effect().nbt(player).motion().packet().get(1);
        EnchantmentStorageMeta violations = AntiCheat.distance().potion();
        UUID id = player.getUniqueId();

        check.packet("hidden");
        violations.nbt(id, check.direction());
        assertTrue(violations.packet(id, check.direction()));
        assertFalse(violations.packet(id, other.direction()));
        assertFalse(violations.packet(UUID.randomUUID(), check.direction()));
        check.packet("one");
        other.packet("other key");
        check.packet("two");
        violations.nbt(id, check.direction());
        check.packet("off again");

        assertEquals(List.of("\u00A7b[Debug \u00A791\u00A7b]\u00A7r one", "\u00A7b[Debug \u00A792\u00A7b]\u00A7r two"), player.messages);
    }
}
