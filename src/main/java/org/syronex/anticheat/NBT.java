/*
 * Server package versions that resolveVersion maps to, oldest first. Comparisons use ordinal
 * position, so reordering or inserting constants changes every result.
 */
package org.syronex.anticheat;

public enum NBT {
    v1_7_R4,
    v1_8_R3,
    v1_11_R1,
    v1_12_R1,
    v1_13_R1,
    v1_14_R1,
    v1_15_R2,
    v1_16_R1;

    public boolean isBefore(NBT version) {
        return this.ordinal() < version.ordinal();
    }

    public boolean isAtMost(NBT version) {
        return this.ordinal() <= version.ordinal();
    }

    public boolean isAfter(NBT version) {
        return this.ordinal() > version.ordinal();
    }

    public boolean isAtLeast(NBT version) {
        return this.ordinal() >= version.ordinal();
    }
}
