/*
 * Listens at HIGH priority to every supported server-to-client play packet and records what each
 * one carries into the receiving player's data. Each packet is wrapped, and the wrapper type
 * decides whether movement, abilities or tracked-entity state is updated. Most handled kinds are
 * cancelled and passed to sendTracked with one or two callbacks, while the others attach work to
 * transaction callbacks. Refresh and move updates for an entity other than the actions' target id,
 * arriving within 50 ms of lastTime, are deferred to whenConfirmed instead. Every packet whose
 * player has data then reaches the trackers, and position and open-window packets also reach the
 * active checks.
 */
package ac.buzz.hello;

import com.comphenix.net.sf.cglib.proxy.Factory;
import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

import org.syronex.anticheat.AntiCheat;

public class PlayerChangedWorldEvent extends PacketAdapter {

	/**
	 * Singleton read once in the constructor. It supplies the plugin, the legacy flag, the
	 * wrappers, the player data and the trackers used for every packet.
	 */
	private final AntiCheat anticheat;

	public PlayerChangedWorldEvent() {
		// Registers every Play.Server packet type that isSupported() accepts, so each outgoing
		// play packet of those types passes through onPacketSending.
		super(AntiCheat.getInstance().getPlugin(), ListenerPriority.HIGH, PacketType.Play.Server.getInstance().values().stream().filter(PacketType::isSupported)
				.toArray(PacketType[]::new));
		this.anticheat = AntiCheat.getInstance();
	}

	@Override
	public void onPacketSending(final PacketEvent event) {
		// Read once, so every branch, the trackers and the checks compare against the same
		// timestamp.
		long now = System.currentTimeMillis();

		// When isLegacy() is true, cglib Factory proxy players are skipped; otherwise ProtocolLib's
		// temporary players are skipped.
		if (this.anticheat.isLegacy()) {
			if (event.getPlayer() instanceof Factory) {
				return;
			}
		} else if (event.isPlayerTemporary()) {
			return;
		}

		// A null wrapper means this packet is not handled, so nothing is changed or cancelled.
		final SpawnReason wrapper = this.anticheat.getPacketWrappers().wrap(false, event);
		if (wrapper == null) {
			return;
		}

		// When the receiving player has no recorded data, nothing is updated, tracked or checked
		// for this packet.
		final PacketPlayOutWindowItems data = this.anticheat.getPlayerData().get(event.getPlayer());
		if (data == null) {
			return;
		}

		// These components are read once here, and the lambdas below capture the local references,
		// so they act on the objects returned at this point.
		final PacketPlayInResourcePackStatus movement = data.getMovement();

		final PacketPlayInSetCreativeSlot abilities = data.getAbilities();
		final PacketPlayInEnchantItem actions = data.getActions();
		final PacketPlayInPluginMessage entities = data.getEntities();

		if (wrapper instanceof ServerCommand) {
			final PacketContainer packetContainer = event.getPacket();
			final ServerCommand explosion = (ServerCommand) wrapper;

			// A non-zero component on any one axis triggers the handling. A packet whose three
			// velocities are all zero passes through uncancelled and records nothing.
			if (Math.abs(explosion.getVelocityX()) > 0
					|| Math.abs(explosion.getVelocityY()) > 0
					|| Math.abs(explosion.getVelocityZ()) > 0) {

				event.setCancelled(true);
				// The cancelled packet is handed over together with two callbacks; the first
				// receives the absolute value of getVelocityY().
				data.sendTracked(input -> movement.getExplosion().record(Math.abs(explosion.getVelocityY())), packetContainer,
						input -> movement.schedule(1, input1 -> movement.getExplosion().deactivate()));
			}
		} else if (wrapper instanceof RelativeMovePacketData) {
			final PacketContainer packetContainer = event.getPacket();
			final RelativeMovePacketData entityVelocity = (RelativeMovePacketData) wrapper;

			// Only velocity aimed at this player's own entity id is intercepted. Velocity packets
			// for other entities are left as they are.
			if (entityVelocity.getEntityId() == data.getPlayer().getEntityId()) {
				event.setCancelled(true);
				final CraftInventoryDragEvent velocity =
						new CraftInventoryDragEvent(entityVelocity.getVelocityX(), entityVelocity.getVelocityY(), entityVelocity.getVelocityZ());
				// The first callback stores the new velocity vector in movement. The second marks
				// it confirmed and, through schedule(1, ...), clears its pending flag one step
				// later.
				data.sendTracked(input -> movement.setVelocity(velocity), packetContainer, input -> {

					movement.getVelocity().setConfirmed(true);
					movement.schedule(1, input1 -> movement.getVelocity().setPending(false));

				});
			}
		} else if (wrapper instanceof ComponentBuilder) {
			final PacketContainer packetContainer = event.getPacket();
			final ComponentBuilder position = (ComponentBuilder) wrapper;

			final CraftHangingBreakEvent location = new CraftHangingBreakEvent(position.getX(),
					position.getY(),
					position.getZ(),
					position.getYaw(),
					position.getPitch(),
					false);

			final CraftFurnaceSmeltEvent teleport = new CraftFurnaceSmeltEvent(location);

			// Every position packet is cancelled whatever its content, and the first callback
			// queues the teleport in pendingTeleports.
			event.setCancelled(true);
			data.sendTracked(input -> movement.getPendingTeleports().add(teleport), packetContainer, input -> {
				// The second callback finds the teleport again through indexOf, which compares
				// with equals. If it is no longer queued, the player is kicked with the support
				// message; if it is found but not isConfirmed(), the player is kicked with the
				// timeout message.
				int index = movement.getPendingTeleports().indexOf(teleport);
				final CraftFurnaceSmeltEvent pendingTeleport = index < 0 ? null : movement.getPendingTeleports().get(index);
				if (pendingTeleport == null) {
					data.kick("That is weird... Contact support");
				} else if (!pendingTeleport.isConfirmed()) {
					data.kick("Timed out (3)");
				}

				// Removed in every case, whether or not a kick happened, so the teleport does not
				// stay queued after this callback.
				movement.getPendingTeleports().remove(teleport);

			});
		} else if (wrapper instanceof SelectorComponent) {
			final SelectorComponent spawn = (SelectorComponent) wrapper;

			// Spawn tracking happens only when getPlayerData() resolves the spawned entity id. The
			// packet is not cancelled, and trackEntity runs inside the transaction callback.
			if (this.anticheat.getPlayerData().get(spawn.getEntityId()) != null) {
				data.getTransactions().sendTransaction(input -> entities.trackEntity(spawn));
			}
		} else if (wrapper instanceof InventoryPickupItemEvent) {
			final InventoryPickupItemEvent destroy = (InventoryPickupItemEvent) wrapper;

			// Also cancelled unconditionally; the packet is passed to getTransactions().sendTracked.
			event.setCancelled(true);

			data.getTransactions().sendTracked(input -> {
				entities.removeEntities(destroy.getEntityIds());

				// Each destroyed id is dropped from the boat ids; an id equal to the abilities'
				// getVehicleId() clears the in-vehicle flag.
				java.util.Arrays.stream(destroy.getEntityIds()).forEach(id -> {
					// Boxing selects remove(Object), so the id is removed by value. On a List, a
					// plain int argument would pick the index overload instead.
					if (entities.getBoatIds().contains(id)) {
						entities.getBoatIds().remove(Integer.valueOf(id));
					}

					if (id == data.getAbilities().getVehicleId()) {
						data.getAbilities().setInVehicle(false);
					}
				});
			}, event.getPacket());
		} else if (wrapper instanceof ChunkPopulateEvent) {
			final ChunkPopulateEvent entityTeleport = (ChunkPopulateEvent) wrapper;

			// Entities that getPlayerData().get(id) does not resolve are ignored, and their packets
			// are left uncancelled.
			if (this.anticheat.getPlayerData().get(entityTeleport.getEntityId()) != null) {
				event.setCancelled(true);
				data.sendTracked(input -> {
					// The first callback moves only an entity that is already tracked. The second
					// marks the tracked entity confirmed if it is still present.
					if (entities.getTrackedEntities().get(entityTeleport.getEntityId()) != null) {
						entities.teleportEntity(entityTeleport.getEntityId(), entityTeleport.getX(), entityTeleport.getY(), entityTeleport.getZ());
					}
				}, event.getPacket(), input -> {
					final CraftPlayerChangedWorldEvent entity = entities.getTrackedEntities().get(entityTeleport.getEntityId());
					if (entity != null) {
						entity.confirmed = true;
					}
				});
			}
		} else if (wrapper instanceof PlayerLeashEntityEvent) {
			final PlayerLeashEntityEvent entityLook = (PlayerLeashEntityEvent) wrapper;

			if (this.anticheat.getPlayerData().get(entityLook.getEntityId()) != null) {
				// 50 ms window: a different entity id seen within 50 ms is applied through
				// getTransactions().whenConfirmed without cancelling. Example: getLastTime() 1000,
				// now 1040 gives 40, not cancelled; now 1060 gives 60, cancelled.
				if (entityLook.getEntityId() != actions.getTargetId() && now - entities.getLastTime() <= 50) {
					data.getTransactions().whenConfirmed(input -> {
						entities.refreshEntity(entityLook.getEntityId());
					});

					// Nothing is resent in this path, so confirmation is attached to onNextId
					// instead of to a sendTracked callback.
					data.getTransactions().onNextId(input -> {
						final CraftPlayerChangedWorldEvent entity = entities.getTrackedEntities()
								.get(entityLook.getEntityId());
						if (entity != null) {
							entity.confirmed = true;
						}
					});
				} else {
					// lastTime is set only in the resending branches and is shared by the look and
					// both move branches. For example, a move at 1030 after a look resent at 1000
					// falls inside the 50 ms window.
					entities.setLastTime(now);
					event.setCancelled(true);
					data.sendTracked(input -> {
						entities.refreshEntity(entityLook.getEntityId());
					}, event.getPacket(), input -> {
						final CraftPlayerChangedWorldEvent entity = entities.getTrackedEntities().get(entityLook.getEntityId());
						if (entity != null) {
							entity.confirmed = true;
						}
					});
				}
			}

		} else if (wrapper instanceof HoverEvent) {
			final HoverEvent move = (HoverEvent) wrapper;

			if (this.anticheat.getPlayerData().get(move.getEntityId()) != null) {
				// Same 50 ms rule as above, but getX(), getY() and getZ() are also passed.
				if (move.getEntityId() != actions.getTargetId() && now - entities.getLastTime() <= 50) {
					data.getTransactions().whenConfirmed(input -> {
						entities.moveEntity(move.getEntityId(), move.getX(), move.getY(), move.getZ());
					});

					data.getTransactions().onNextId(input -> {
						final CraftPlayerChangedWorldEvent entity = entities.getTrackedEntities()
								.get(move.getEntityId());
						if (entity != null) {
							entity.confirmed = true;
						}
					});
				} else {
					entities.setLastTime(now);
					event.setCancelled(true);
					data.sendTracked(input -> {
						entities.moveEntity(move.getEntityId(), move.getX(), move.getY(), move.getZ());
					}, event.getPacket(), input -> {
						final CraftPlayerChangedWorldEvent entity = entities.getTrackedEntities()
								.get(move.getEntityId());
						if (entity != null) {
							entity.confirmed = true;
						}
					});
				}
			}
		} else if (wrapper instanceof ClickEvent) {
			// Handled the same way as the HoverEvent branch, using ClickEvent's entity id and
			// coordinates.
			final ClickEvent move = (ClickEvent) wrapper;

			if (this.anticheat.getPlayerData().get(move.getEntityId()) != null) {
				if (move.getEntityId() != actions.getTargetId() && now - entities.getLastTime() <= 50) {
					data.getTransactions().whenConfirmed(input -> {
						entities.moveEntity(move.getEntityId(), move.getX(), move.getY(), move.getZ());
					});

					data.getTransactions().onNextId(input -> {
						final CraftPlayerChangedWorldEvent entity = entities.getTrackedEntities()
								.get(move.getEntityId());
						if (entity != null) {
							entity.confirmed = true;
						}
					});
				} else {
					entities.setLastTime(now);
					event.setCancelled(true);
					data.sendTracked(input -> {
						entities.moveEntity(move.getEntityId(), move.getX(), move.getY(), move.getZ());
					}, event.getPacket(), input -> {
						final CraftPlayerChangedWorldEvent entity = entities.getTrackedEntities().get(move.getEntityId());
						if (entity != null) {
							entity.confirmed = true;
						}
					});
				}
			}
		} else if (wrapper instanceof ScoreComponent) {
			// Set to true at once; resetting it to false is scheduled through
			// getTransactions().onNextId.
			abilities.setSlotSetByServer(true);
			// The reset waits for the next transaction id and then one more step through
			// schedule(1, ...).
			data.getTransactions().onNextId(input -> movement.schedule(1, input1 -> abilities.setSlotSetByServer(false)));
		}

		// Runs for every packet that got this far, cancelled or not, with the false flag. Wrapper
		// kinds that match no branch above also arrive here.
		this.anticheat.getTrackers().handlePacket(data, event.getPacketType().getCurrentId(), wrapper, false, now);

		// Only POSITION and OPEN_WINDOW packets reach the player's packet checks, and only the active
		// ones (isActive()).
		if (event.getPacketType() == PacketType.Play.Server.POSITION || event.getPacketType() == PacketType.Play.Server.OPEN_WINDOW) {
			data.getChecks().getPacketChecks().forEach(check -> {
				if (check.isActive()) {
					check.handle(wrapper, now);
				}
			});
		}
	}

}
