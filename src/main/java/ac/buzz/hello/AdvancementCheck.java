/*
 * Chest-stealer check variant E. On each ServerCommandEvent it looks back at the events seen since
 * the previous one. A FurnaceStartSmeltEvent, together with either a look update or a
 * BlockFertilizeEvent, adds a violation; otherwise the value decays by 0.005. The two flags are
 * the only state, so the order in which events arrive decides the result.
 */
package ac.buzz.hello;

import org.syronex.anticheat.check.NBT;
import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(violation = Violation.CHEST_STEALER, minimum = -2,
		variant = "E", stage = NBT.EXPERIMENTAL)
public class AdvancementCheck extends WrappedServiceProvider {
	public AdvancementCheck(PacketPlayOutWindowItems packet) {
		super(packet);
	}
	/**
	 * clickedThisTick and interactedThisTick are set by FurnaceStartSmeltEvent and
	 * BlockFertilizeEvent. Both are cleared after every ServerCommandEvent, so each flag covers only
	 * the span between two ServerCommandEvents.
	 */
	private boolean clickedThisTick;
	private boolean interactedThisTick;
	@Override
	public void handle(SpawnReason packet, long update) {
		if (packet instanceof ServerCommandEvent) {
			ServerCommandEvent flying = (ServerCommandEvent) packet;
			// A look counts only when the player has not been in a vehicle recently and has not
			// just teleported.
			boolean sentLook = !this.movement.inVehicleRecently() && !this.movement.justTeleported()
					&& flying.hasLook();
			if (this.clickedThisTick && (sentLook || this.interactedThisTick)) {
				addViolation("T: " + this.movement.getTicksSinceTeleport());
			} else {
				reduceValue(0.005D);
			}
			// Both flags are cleared whether or not a violation was added, so the next span starts
			// empty.
			this.clickedThisTick = false;
			this.interactedThisTick = false;
		} else if (packet instanceof FurnaceStartSmeltEvent) {
			this.clickedThisTick = true;
		} else if (packet instanceof BlockFertilizeEvent) {
			this.interactedThisTick = true;
		}
	}
}
