package ac.buzz.hello;

import com.comphenix.net.sf.cglib.proxy.Factory;
import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.ListenerPriority;

import org.syronex.anticheat.AntiCheat;

/**
 * Listens to every supported outgoing play packet at HIGH priority and turns the matching ones
 * into cancelled, deferred or tracked per-player actions.
 */
public class PlayerChangedWorldEvent extends com.comphenix.protocol.events.PacketAdapter {

	private final AntiCheat anticheat;

	public PlayerChangedWorldEvent() {
		// Filtering on isSupported keeps packet types the running server lacks out of the
		// registration.
		super(AntiCheat.getInstance().getPlugin(), ListenerPriority.HIGH, PacketType.Play.Server.getInstance().values().stream().filter(PacketType::isSupported)
				.toArray(PacketType[]::new));
		this.anticheat = AntiCheat.getInstance();
	}

	@Override
	public void onPacketSending(final com.comphenix.protocol.events.PacketEvent event) {
		// Read once, so every branch and the final tracker call share the same instant.
		long now = java.lang.System.currentTimeMillis();

		// With identifier() true, cglib Factory proxy players are skipped; otherwise ProtocolLib's
		// temporary players are skipped.
		if (this.anticheat.isLegacy()) {
			if (event.getPlayer() instanceof Factory) {
				return;
			}
		} else if (event.isPlayerTemporary()) {
			return;
		}

		// A null task means this packet is not handled, so nothing is changed or cancelled.
		final SpawnReason task = this.anticheat.getPacketWrappers().wrap(false, event);
		if (task == null) {
			return;
		}

		// Without data for this player, the packet goes out unchanged.
		final PacketPlayOutWindowItems formatAccuracy = this.anticheat.getPlayerData().get(event.getPlayer());
		if (formatAccuracy == null) {
			return;
		}

		final PacketPlayInResourcePackStatus sender = formatAccuracy.getMovement();

		final PacketPlayInSetCreativeSlot skinData = formatAccuracy.getAbilities();
		final PacketPlayInEnchantItem worldData = formatAccuracy.getActions();
		final PacketPlayInPluginMessage textData = formatAccuracy.getEntities();

		if (task instanceof ServerCommand) {
			final com.comphenix.protocol.events.PacketContainer packetContainer = event.getPacket();
			final ServerCommand packetAction = (ServerCommand) task;

			// Only a nonzero component cancels; a packet whose three values are all 0 passes
			// untouched.
			if (java.lang.Math.abs(packetAction.getVelocityX()) > 0
					|| java.lang.Math.abs(packetAction.getVelocityY()) > 0
					|| java.lang.Math.abs(packetAction.getVelocityZ()) > 0) {

				event.setCancelled(true);
				// The cancelled packet is handed over together with two callbacks; the first
				// receives the absolute value of nbt().
				formatAccuracy.sendTracked(input -> sender.getExplosion().record(java.lang.Math.abs(packetAction.getVelocityY())), packetContainer,
						input -> sender.schedule(1, input1 -> sender.getExplosion().deactivate()));
			}
		} else if (task instanceof RelativeMovePacketData) {
			final com.comphenix.protocol.events.PacketContainer packetContainer = event.getPacket();
			final RelativeMovePacketData packetAction = (RelativeMovePacketData) task;

			// Acts only when the packet's entity id equals this player's own entity id.
			if (packetAction.getEntityId() == formatAccuracy.getPlayer().getEntityId()) {
				event.setCancelled(true);
				final CraftInventoryDragEvent respawnEvent =
						new CraftInventoryDragEvent(packetAction.getVelocityX(), packetAction.getVelocityY(), packetAction.getVelocityZ());
				formatAccuracy.sendTracked(input -> sender.setVelocity(respawnEvent), packetContainer, input -> {

					sender.getVelocity().setConfirmed(true);
					sender.schedule(1, input1 -> sender.getVelocity().setPending(false));

				});
			}
		} else if (task instanceof ComponentBuilder) {
			final com.comphenix.protocol.events.PacketContainer packetContainer = event.getPacket();
			final ComponentBuilder soundEvent = (ComponentBuilder) task;

			final CraftHangingBreakEvent serverLocation = new CraftHangingBreakEvent(soundEvent.getX(),
					soundEvent.getY(),
					soundEvent.getZ(),
					soundEvent.getYaw(),
					soundEvent.getPitch(),
					false);

			final CraftFurnaceSmeltEvent soundEventNmsImpl = new CraftFurnaceSmeltEvent(serverLocation);

			// Cancelled unconditionally, unlike the branches above that first check a value.
			event.setCancelled(true);
			formatAccuracy.sendTracked(input -> sender.getPendingTeleports().add(soundEventNmsImpl), packetContainer, input -> {
				// Looked up by the same instance the first callback added; it is removed after the
				// check in every case.
				int index = sender.getPendingTeleports().indexOf(soundEventNmsImpl);
				final CraftFurnaceSmeltEvent teleportTimeObj = index < 0 ? null : sender.getPendingTeleports().get(index);
				if (teleportTimeObj == null) {
					formatAccuracy.kick("That is weird... Contact support");
				} else if (!teleportTimeObj.isConfirmed()) {
					formatAccuracy.kick("Timed out (3)");
				}

				sender.getPendingTeleports().remove(soundEventNmsImpl);

			});
		} else if (task instanceof SelectorComponent) {
			final SelectorComponent particleData = (SelectorComponent) task;

			if (AntiCheat.getInstance().getPlayerData().get(particleData.getEntityId()) != null) {
				formatAccuracy.getTransactions().sendTransaction(input -> textData.trackEntity(particleData));
			}
		} else if (task instanceof InventoryPickupItemEvent) {
			final InventoryPickupItemEvent destroyData = (InventoryPickupItemEvent) task;

			// Also cancelled unconditionally; the packet is passed to effect().packet.
			event.setCancelled(true);

			formatAccuracy.getTransactions().sendTracked(input -> {
				textData.removeEntities(destroyData.getEntityIds());

				// Each destroyed id is dropped from material(); an id equal to task().location()
				// clears that flag.
				java.util.Arrays.stream(destroyData.getEntityIds()).forEach(id -> {
					if (textData.getBoatIds().contains(id)) {
						textData.getBoatIds().remove(java.lang.Integer.valueOf(id));
					}

					if (id == formatAccuracy.getAbilities().getVehicleId()) {
						formatAccuracy.getAbilities().setInVehicle(false);
					}
				});
			}, event.getPacket());
		} else if (task instanceof ChunkPopulateEvent) {
			final ChunkPopulateEvent statsEvent = (ChunkPopulateEvent) task;

			// Entities that effect().packet does not resolve are ignored, and their packets are
			// left uncancelled.
			if (AntiCheat.getInstance().getPlayerData().get(statsEvent.getEntityId()) != null) {
				event.setCancelled(true);
				formatAccuracy.sendTracked(input -> {
					if (textData.getTrackedEntities().get(statsEvent.getEntityId()) != null) {
						textData.teleportEntity(statsEvent.getEntityId(), statsEvent.getX(), statsEvent.getY(), statsEvent.getZ());
					}
				}, event.getPacket(), input -> {
					final CraftPlayerChangedWorldEvent playerConnection = (CraftPlayerChangedWorldEvent) textData.getTrackedEntities().get(statsEvent.getEntityId());
					if (playerConnection != null) {
						playerConnection.confirmed = true;
					}
				});
			}
		} else if (task instanceof PlayerLeashEntityEvent) {
			final PlayerLeashEntityEvent statusEvent = (PlayerLeashEntityEvent) task;

			if (AntiCheat.getInstance().getPlayerData().get(statusEvent.getEntityId()) != null) {
				// 50 ms window: a different entity id seen within 50 ms is applied through
				// effect() without cancelling. Example: textData.distance() 1000, now 1040 gives
				// 40, not cancelled; now 1060 gives 60, cancelled.
				if (statusEvent.getEntityId() != worldData.getTargetId() && now - textData.getLastTime() <= 50) {
					formatAccuracy.getTransactions().whenConfirmed(input -> {
						textData.refreshEntity(statusEvent.getEntityId());
					});

					formatAccuracy.getTransactions().onNextId(input -> {
						final CraftPlayerChangedWorldEvent playerConnection = (CraftPlayerChangedWorldEvent) textData.getTrackedEntities()
								.get(statusEvent.getEntityId());
						if (playerConnection != null) {
							playerConnection.confirmed = true;
						}
					});
				} else {
					// now is stored before the packet is cancelled and deferred.
					textData.setLastTime(now);
					event.setCancelled(true);
					formatAccuracy.sendTracked(input -> {
						textData.refreshEntity(statusEvent.getEntityId());
					}, event.getPacket(), input -> {
						final CraftPlayerChangedWorldEvent playerConnection = (CraftPlayerChangedWorldEvent) textData.getTrackedEntities().get(statusEvent.getEntityId());
						if (playerConnection != null) {
							playerConnection.confirmed = true;
						}
					});
				}
			}

		} else if (task instanceof HoverEvent) {
			final HoverEvent respawnEvent = (HoverEvent) task;

			if (AntiCheat.getInstance().getPlayerData().get(respawnEvent.getEntityId()) != null) {
				// Same 50 ms rule as above, but location, material and distance are also passed.
				if (respawnEvent.getEntityId() != worldData.getTargetId() && now - textData.getLastTime() <= 50) {
					formatAccuracy.getTransactions().whenConfirmed(input -> {
						textData.moveEntity(respawnEvent.getEntityId(), respawnEvent.getX(), respawnEvent.getY(), respawnEvent.getZ());
					});

					formatAccuracy.getTransactions().onNextId(input -> {
						final CraftPlayerChangedWorldEvent playerConnection = (CraftPlayerChangedWorldEvent) textData.getTrackedEntities()
								.get(respawnEvent.getEntityId());
						if (playerConnection != null) {
							playerConnection.confirmed = true;
						}
					});
				} else {
					textData.setLastTime(now);
					event.setCancelled(true);
					formatAccuracy.sendTracked(input -> {
						textData.moveEntity(respawnEvent.getEntityId(), respawnEvent.getX(), respawnEvent.getY(), respawnEvent.getZ());
					}, event.getPacket(), input -> {
						final CraftPlayerChangedWorldEvent playerConnection = (CraftPlayerChangedWorldEvent) textData.getTrackedEntities()
								.get(respawnEvent.getEntityId());
						if (playerConnection != null) {
							playerConnection.confirmed = true;
						}
					});
				}
			}
		} else if (task instanceof ClickEvent) {
			final ClickEvent respawnEvent = (ClickEvent) task;

			if (AntiCheat.getInstance().getPlayerData().get(respawnEvent.getEntityId()) != null) {
				// Same rule and arguments as the HoverEvent branch.
				if (respawnEvent.getEntityId() != worldData.getTargetId() && now - textData.getLastTime() <= 50) {
					formatAccuracy.getTransactions().whenConfirmed(input -> {
						textData.moveEntity(respawnEvent.getEntityId(), respawnEvent.getX(), respawnEvent.getY(), respawnEvent.getZ());
					});

					formatAccuracy.getTransactions().onNextId(input -> {
						final CraftPlayerChangedWorldEvent playerConnection = (CraftPlayerChangedWorldEvent) textData.getTrackedEntities()
								.get(respawnEvent.getEntityId());
						if (playerConnection != null) {
							playerConnection.confirmed = true;
						}
					});
				} else {
					textData.setLastTime(now);
					event.setCancelled(true);
					formatAccuracy.sendTracked(input -> {
						textData.moveEntity(respawnEvent.getEntityId(), respawnEvent.getX(), respawnEvent.getY(), respawnEvent.getZ());
					}, event.getPacket(), input -> {
						final CraftPlayerChangedWorldEvent playerConnection = (CraftPlayerChangedWorldEvent) textData.getTrackedEntities().get(respawnEvent.getEntityId());
						if (playerConnection != null) {
							playerConnection.confirmed = true;
						}
					});
				}
			}
		} else if (task instanceof ScoreComponent) {
			// Set to true at once; resetting it to false is scheduled through effect().nbt.
			skinData.setSlotSetByServer(true);
			formatAccuracy.getTransactions().onNextId(input -> sender.schedule(1, input1 -> skinData.setSlotSetByServer(false)));
		}

		// Runs for every packet that gets this far, cancelled or not.
		this.anticheat.getTrackers().handlePacket(formatAccuracy, event.getPacketType().getCurrentId(), task, false, now);

		// Only POSITION and OPEN_WINDOW packets notify the trackers, and only those whose state()
		// is true.
		if (event.getPacketType() == PacketType.Play.Server.POSITION || event.getPacketType() == PacketType.Play.Server.OPEN_WINDOW) {
			formatAccuracy.getChecks().getPacketChecks().forEach(connection -> {
				if (connection.isActive()) {
					connection.handle(task, now);
				}
			});
		}
	}

}
