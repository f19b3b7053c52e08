/*
 * Holds the game mode from the first game-mode field of the latest packet passed to read;
 * getGameMode returns null until read has run.
 */
package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.EnumWrappers;

/**
 * Reads the game mode of the server's respawn packet.
 */
public class TranslatableComponent extends SpawnReason {
    private EnumWrappers.NativeGameMode gameMode;

    @Override
    public void read(PacketEvent event, PacketContainer container) {
        this.gameMode = container.getGameModes().read(0);
    }

    public EnumWrappers.NativeGameMode getGameMode() {
        return this.gameMode;
    }
}
