/*
 * Counts occurrences of Comparable values in a sorted map and derives frequencies, percentages,
 * cumulative figures and modes from those counts. Integer keys are stored as Long so that int and
 * long inputs share entries. The primitive overloads box their argument and defer to the
 * Comparable forms. Queries read the map each time, so getPct and getCumPct rescan every count
 * through getSumFreq.
 */
package ac.buzz.hello;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.commons.math3.exception.MathIllegalArgumentException;
import org.apache.commons.math3.exception.util.LocalizedFormats;
import org.apache.commons.math3.util.MathUtils;

public class Histogram implements Serializable{
	private static final long serialVersionUID = -3845586908418844111L;
	/**
	 * Maps each distinct value to its Long count, kept in key order so that iteration and
	 * cumulative sums follow that order.
	 */
	private final SortedMap counts;
	public Histogram() {
		this.counts = new TreeMap();
	}
	/**
	 * The comparator decides both the ordering and which values share a count.
	 */
	public Histogram(Comparator comparator) {
		this.counts = new TreeMap(comparator);
	}

	public String toString(){
		NumberFormat pctFormat = NumberFormat.getPercentInstance();
		StringBuilder str = new StringBuilder();
		// One tab-separated row per distinct value, in key order; with no values only the header
		// line is returned.
		str.append("Value \t Freq. \t Pct. \t Cum Pct. \n");
		Iterator iter = counts.keySet().iterator();
		while(iter.hasNext()){
			Comparable value = (Comparable) iter.next();
			str.append(value);
			str.append('\t');
			str.append(getCount(value));
			str.append('\t');
			str.append(pctFormat.format(getPct(value)));
			str.append('\t');
			str.append(pctFormat.format(getCumPct(value)));
			str.append('\n');
		}
		return str.toString();
	}

	public void addValue(Comparable value) {
		addValue(value, 1);
	}

	public void addValue(int value) {
		addValue(Long.valueOf(value));
	}
	public void addValue(long value) {
		addValue(Long.valueOf(value));
	}
	public void addValue(char value) {
		addValue(Character.valueOf(value));
	}
	/**
	 * increment is added as given; for example, adding 'a' with 3 and then with 2 leaves a count
	 * of 5.
	 */
	public void addValue(Comparable value, long increment) {
		Comparable v = value;
		// Integer keys are stored as Long so they compare with long values
		if(v instanceof Integer){
			v =  Long.valueOf(((Integer) v).longValue());
		}
		try {
			Long count = (Long) counts.get(v);
			if(count == null){
				counts.put(v, Long.valueOf(increment));
			}
			else{
				counts.put(v, Long.valueOf(count.longValue() + increment));
			}
		} catch (ClassCastException ex) {
			// TreeMap lookups throw ClassCastException when v cannot be compared with the existing
			// keys; this is rethrown with the value's class name.
			throw new MathIllegalArgumentException(
					LocalizedFormats.INSTANCES_NOT_COMPARABLE_TO_EXISTING_VALUES,
					value.getClass().getName());
		}
	}

	public void addValue(int value, long count) {
		addValue(Long.valueOf(value), count);
	}
	public void addValue(long value, long count) {
		addValue(Long.valueOf(value), count);
	}
	public void addValue(char value, long count) {
		addValue(Character.valueOf(value), count);
	}

	public void clear() {
		counts.clear();
	}

	public Iterator valueIterator() {
		return counts.keySet().iterator();
	}

	public Iterator entryIterator() {
		return counts.entrySet().iterator();
	}
	public long getSumFreq() {
		Iterator iter = counts.values().iterator();
		long result = 0;
		while (iter.hasNext()) {
			result += ((Long) iter.next()).longValue();
		}
		return result;
	}
	public long getCount(Comparable value) {
		// Integer lookups go to the Long key, matching how addValue stores them.
		if(value instanceof Integer){
			return getCount(((Integer) value).longValue());
		}
		long result = 0;
		try{
			Long count = (Long) counts.get(value);
			if (count != null) {
				result = count.longValue();
			}
		}
		catch (ClassCastException ch){
		}
		return result;
	}
	public long getCount(int value) {
		return getCount(Long.valueOf(value));
	}
	public long getCount(long value) {
		return getCount(Long.valueOf(value));
	}
	public long getCount(char value) {
		return getCount(Character.valueOf(value));
	}
	public int getUniqueCount() {
		return counts.keySet().size();
	}
	public double getPct(Comparable value) {
		long sumFreq = getSumFreq();
		// With no values the result is NaN rather than a division by zero.
		if (sumFreq == 0) {
			return Double.NaN;
		}
		return (double) getCount(value) / (double) sumFreq;
	}
	public double getPct(int value) {
		return getPct(Long.valueOf(value));
	}
	public double getPct(long value) {
		return getPct(Long.valueOf(value));
	}
	public double getPct(char value) {
		return getPct(Character.valueOf(value));
	}
	// Sum of the counts of all values less than or equal to the given value
	public long getCumFreq(Comparable value) {
		if (getSumFreq() == 0) {
			return 0;
		}
		if(value instanceof Integer){
			return getCumFreq(((Integer) value).longValue());
		}
		else{
			Comparator comparator = counts.comparator();
			if (comparator == null) {
				// WrappedWorld is used as the comparator when the map has none.
				comparator = new WrappedWorld();
			}
			long result = 0;
			try{
				Long count = (Long) counts.get(value);
				if (count != null) {
					result = count.longValue();
				}
			}
			catch (ClassCastException ex) {
				return result;
			}
			// Values below the first key give 0, and values at or above the last key give the full
			// total, so the loop only runs for values inside the key range.
			if (comparator.compare(value, counts.firstKey()) < 0) {
				return 0;
			}
			if (comparator.compare(value, counts.lastKey()) >= 0) {
				return getSumFreq();
			}
			// result starts at the value's own count and then adds every smaller key's count. For
			// counts {1:2, 3:5, 7:1}, value 3 gives 5 + 2 = 7, and the absent value 4 gives 0 + 2
			// + 5 = 7.
			Iterator values = valueIterator();
			while (values.hasNext()) {
				Comparable nextValue = (Comparable) values.next();
				if (comparator.compare(value, nextValue) <= 0) {
					return result;
				}
				result += getCount(nextValue);
			}
			return result;
		}
	}
	public long getCumFreq(int value) {
		return getCumFreq(Long.valueOf(value));
	}
	public long getCumFreq(long value) {
		return getCumFreq(Long.valueOf(value));
	}
	public long getCumFreq(char value) {
		return getCumFreq(Character.valueOf(value));
	}
	public double getCumPct(Comparable v) {
		long sumFreq = getSumFreq();
		if (sumFreq == 0) {
			return Double.NaN;
		}
		return (double) getCumFreq(v) / (double) sumFreq;
	}
	public double getCumPct(int value) {
		return getCumPct(Long.valueOf(value));
	}
	public double getCumPct(long value) {
		return getCumPct(Long.valueOf(value));
	}
	public double getCumPct(char value) {
		return getCumPct(Character.valueOf(value));
	}
	/**
	 * The first pass finds the highest count, and the second collects every key with that count in
	 * key order. An empty histogram gives an empty list.
	 */
	public List getMode() {
		long mostPopular = 0;
		Iterator iterator = counts.values().iterator();
		while(iterator.hasNext()){
			long frequency = ((Long) iterator.next()).longValue();
			if(frequency > mostPopular){
				mostPopular = frequency;
			}
		}
		List modes = new ArrayList<>();
		Iterator entryIter = counts.entrySet().iterator();
		while(entryIter.hasNext()){
			Map.Entry tuple = (Map.Entry) entryIter.next();
			if(((Long) tuple.getValue()).longValue() == mostPopular){
				modes.add(tuple.getKey());
			}
		}
		return modes;
	}
	public void merge(Histogram other) {
		MathUtils.checkNotNull(other,
				LocalizedFormats.NULL_NOT_ALLOWED);
		// Each of other's entries is added with its full count through addValue, so its keys must
		// be comparable with this map's keys.
		Iterator entryIterator = other.entryIterator();
		while (entryIterator.hasNext()) {
			Map.Entry entry = (Map.Entry) entryIterator.next();
			addValue((Comparable) entry.getKey(),
					((Long)entry.getValue()).longValue());
		}
	}
	public void merge(Collection c) {
		MathUtils.checkNotNull(c, LocalizedFormats.NULL_NOT_ALLOWED);
		Iterator iterator = c.iterator();
		while (iterator.hasNext()) {
			// Each element must be a Histogram; any other type throws ClassCastException.
			Histogram addmant = (Histogram) iterator.next();
			merge(addmant);
		}

	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// hashCode and equals both depend only on the counts map, so they stay consistent with
		// each other.
		result = prime * result + ((counts == null) ? 0 : counts.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj){
			return true;
		}
		if (!(obj instanceof Histogram)){
			return false;
		}
		Histogram other = (Histogram) obj;
		if (counts == null) {
			if (other.counts != null){
				return false;
			}
		} else if (!counts.equals(other.counts)) {
			return false;
		}
		return true;
	}
}
