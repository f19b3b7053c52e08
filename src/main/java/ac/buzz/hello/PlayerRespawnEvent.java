/*
 * Handles every received client packet. It skips some players, wraps the packet, looks up the
 * player's data and hands the packet to the trackers before the checks, using one timestamp taken
 * at arrival.
 */
package ac.buzz.hello;

import com.comphenix.net.sf.cglib.proxy.Factory;
import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import org.syronex.anticheat.AntiCheat;

/**
 * Listens to every supported incoming play packet at HIGH priority and hands the wrapped ones to
 * the player's trackers, then to the player's active packet checks.
 */
public class PlayerRespawnEvent extends PacketAdapter {

    private final AntiCheat anticheat;

    /**
     * The listened types are narrowed to those ProtocolLib reports as supported on the running
     * server.
     */
    public PlayerRespawnEvent() {
        super(AntiCheat.getInstance().getPlugin(), ListenerPriority.HIGH, PacketType.Play.Client.getInstance().values().stream().filter(PacketType::isSupported)
                .toArray(PacketType[]::new));
        this.anticheat = AntiCheat.getInstance();
    }

    @Override
    public void onPacketReceiving(final PacketEvent event) {
        // The time is read once before any work, so the trackers and every check see the same
        // timestamp.
        long now = System.currentTimeMillis();

        // The same players are skipped as in PlayerChangedWorldEvent.
        if (this.anticheat.isLegacy()) {
            // On legacy servers a player that is a cglib Factory proxy is skipped. Otherwise the
            // event's own temporary flag decides.
            if (event.getPlayer() instanceof Factory) {
                return;
            }
        } else if (event.isPlayerTemporary()) {
            return;
        }

        // A null wrapper means the packet has no wrapper type, so it goes no further.
        final SpawnReason wrapper = this.anticheat.getPacketWrappers().wrap(true, event);
        if (wrapper == null) {
            return;
        }

        // Null when the player has no data entry yet, such as before MapMeta.add has run.
        final PacketPlayOutWindowItems data = this.anticheat.getPlayerData().get(event.getPlayer());
        if (data == null) {
            return;
        }

        // The trackers get the packet before any check does.
        this.anticheat.getTrackers().handlePacket(data, event.getPacketType().getCurrentId(), wrapper, true, now);

        data.getChecks().getPacketChecks().forEach(check -> {
            // Inactive checks skip the packet, though the trackers have already seen it.
            if (check.isActive()) {
                check.handle(wrapper, now);
            }
        });
    }
}
