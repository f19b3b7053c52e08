package ac.buzz.hello;

/**
 * Equality and ordering use only value, so instances differing only in index are equal.
 * Double.compare treats NaN as equal to NaN and separates 0.0 from -0.0.
 */
class CraftPotionEffectType implements Comparable {
    private final double value;
    final int index;

    CraftPotionEffectType(double value, int index) {
        this.value = value;
        this.index = index;
    }

    public int compareTo(CraftPotionEffectType o) {
        return Double.compare(this.value, o.value);
    }

    public boolean equals(Object obj) {
        boolean ret;
        if (this == obj) {
            ret = true;
        } else if (obj instanceof CraftPotionEffectType) {
            ret = Double.compare(this.value, ((CraftPotionEffectType) obj).value) == 0;
        } else {
            ret = false;
        }

        return ret;
    }

    public int hashCode() {
        long tmp = Double.doubleToLongBits(this.value);
        // Derived from the same bits that Double.compare distinguishes, so values that are equal
        // always share a hash.
        return (int) (0x15f34eL ^ tmp >>> 32 ^ tmp);
    }

    public int compareTo(Object o) {
        return this.compareTo((CraftPotionEffectType) o);
    }
}
