/*
 * Punishment kinds a check can carry, with opposite swapping KICK and BAN.
 */
package org.syronex.anticheat.check;

public enum Packet {

    KICK,
    BAN;

    public Packet opposite() {
        if (this == BAN) {
            return KICK;
        }
        return BAN;
    }
}
