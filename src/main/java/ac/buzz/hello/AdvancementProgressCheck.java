/*
 * Chest-stealer check variant F. It judges a batch of delays plus a misclick count. Batches that
 * are fast and have many delays close to the maximum get a weighted violation; any other batch
 * decays by 0.125.
 */
package ac.buzz.hello;

import java.util.List;

import org.syronex.anticheat.check.NBT;
import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(violation = Violation.CHEST_STEALER,
		minimum = -1.0D, variant = "F",
		stage = NBT.EXPERIMENTAL)
public class AdvancementProgressCheck extends WrappedRegistryHandle{
	public AdvancementProgressCheck(PacketPlayOutWindowItems items) {
		super(items,40);
	}
	@Override
	public void handleDelays(List<Integer> list, Integer misclicks) {
		double cps = reciprocalMean(list);
		int area = list.stream().mapToInt(s -> s.intValue()).max().orElse(0);
		// zone counts the delays within 1 of the maximum; for example, delays 3, 4, 4, 2 give area
		// 4 and zone 3.
		int zone = (int) list.stream().filter(set -> set.intValue() >= area - 1).count();
		boolean suspicious = cps >= 2.0D && area >= 4 && area <= 20 && zone >= getBatchSize() * 0.1D;
		if (suspicious) {
			double deviation = stdDev(list);
			// Weight starts at 1.0, gains 0.5 when cps is at least 3.75 and deviation is at most
			// 2, and gains 1.0 more with no misclicks, so it lies between 1.0 and 2.5.
			double shed = 1.0D;
			if (cps >= 3.75D && deviation <= 2.0D) {
				shed += 0.5D;
			}
			if (misclicks.intValue() == 0) {
				shed += 1.0D;
			}
			addViolation(String.format("C: %.2f D: %.2f M: %d MA: %d MAA %d", cps,
					deviation, misclicks, area, zone), shed);
		} else {
			reduceValue(0.125D);
		}
	}
}
