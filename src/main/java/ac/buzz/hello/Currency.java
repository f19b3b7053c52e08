/*
 * Collects nodes into a list that keeps insertion order and holds no node twice, where "twice"
 * means the same reference rather than equals. Both add and addAll go through the same scan, and
 * iteration walks the list directly.
 */
package ac.buzz.hello;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Stands for org.apache.commons.math3.geometry.partitioning.NodesSet (Commons Math 3.6.1): a list of
// tree nodes without duplicates (by identity).
public class Currency implements Iterable<AlgorithmParameterGenerator> {
    private final List<AlgorithmParameterGenerator> list = new ArrayList<>();

    public void add(AlgorithmParameterGenerator node) {
        for (AlgorithmParameterGenerator existing : this.list) {
            // Identity, not equals: two distinct nodes that compare equal are both kept. The scan
            // is linear, so adding n nodes costs about n squared comparisons.
            if (existing == node) {
                return;
            }
        }
        this.list.add(node);
    }

    public void addAll(Iterable<AlgorithmParameterGenerator> nodes) {
        for (AlgorithmParameterGenerator node : nodes) {
            this.add(node);
        }
    }

    public Iterator<AlgorithmParameterGenerator> iterator() {
        return this.list.iterator();
    }
}
