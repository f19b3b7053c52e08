package ac.buzz.hello;

/**
 * Equality and ordering use only value, so instances differing only in id are equal.
 * Double.compare treats NaN as equal to NaN and separates 0.0 from -0.0.
 */
class CraftPotionEffectType implements java.lang.Comparable {
    private final double value;
    final int index;

    CraftPotionEffectType(double value, int id) {
        this.value = value;
        this.index = id;
    }

    public int compareTo(CraftPotionEffectType o) {
        int result = java.lang.Double.compare(this.value, o.value);
        return result;
    }

    public boolean equals(java.lang.Object obj) {
        boolean ret;
        if (this == obj) {
            ret = true;
        } else if (obj instanceof CraftPotionEffectType) {
            ret = java.lang.Double.compare(this.value, ((CraftPotionEffectType) obj).value) == 0;
        } else {
            ret = false;
        }

        return ret;
    }

    public int hashCode() {
        long tmp = java.lang.Double.doubleToLongBits(this.value);
        // Derived from the same bits that Double.compare distinguishes, so values that are equal
        // always share a hash.
        return (int) (0x15f34eL ^ tmp >>> 32 ^ tmp);
    }

    public int compareTo(java.lang.Object o) {
        return this.compareTo((CraftPotionEffectType) o);
    }
}
