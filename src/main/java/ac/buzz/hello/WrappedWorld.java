package ac.buzz.hello;

import java.util.Comparator;

// Stands for org.apache.commons.math3.stat.Frequency.NaturalComparator (Commons Math 3.6.1), which is
// private there: orders Comparable values by their natural order.
class WrappedWorld implements Comparator<Comparable> {

    public int compare(Comparable o1, Comparable o2) {
        // A null o1 throws NullPointerException. Values of unrelated types fail in compareTo.
        return o1.compareTo(o2);
    }
}
