/*
 * Client version labels ordered oldest first, each with display text from getVersionName, compared
 * by ordinal position. UNKNOWN is declared last, so it compares after every real version; for
 * example, UNKNOWN.isAtLeast(v1_17) is true.
 */
package org.syronex.anticheat;

public enum Packet {
    v1_7_5("1.7.5"),
    v1_7_10("1.7.10"),
    v1_8("1.8.X"),
    v1_9("1.9.X"),
    v1_10("1.10.X"),
    v1_11("1.11.X"),
    v1_12("1.12.X"),
    v1_13("1.13.X"),
    v1_14("1.14.X"),
    v1_15("1.15.X"),
    v1_16("1.16.X"),
    v1_17("1.17.X"),
    UNKNOWN("Unknown");

    /**
     * Display text, e.g. 1.8.X for v1_8.
     */
    private final String versionName;

    public boolean isBefore(Packet version) {
        return this.ordinal() < version.ordinal();
    }

    public boolean isAtMost(Packet version) {
        return this.ordinal() <= version.ordinal();
    }

    public boolean isAfter(Packet version) {
        return this.ordinal() > version.ordinal();
    }

    public boolean isAtLeast(Packet version) {
        return this.ordinal() >= version.ordinal();
    }

    private Packet(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionName() {
        return this.versionName;
    }
}
