// Stand-in for the host: ProtocolLib 4.5.
package com.comphenix.protocol.utility;

/**
 * A Minecraft version, major.minor.build.
 */
public class MinecraftVersion implements Comparable<MinecraftVersion> {

    public static final MinecraftVersion COMBAT_UPDATE = new MinecraftVersion("1.9");
    public static final MinecraftVersion BEE_UPDATE = new MinecraftVersion("1.15");

    private final int major;
    private final int minor;
    private final int build;

    public MinecraftVersion(String version) {
        String[] parts = version.trim().split("\\.");
        this.major = Integer.parseInt(parts[0]);
        this.minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
        this.build = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;
    }

    /**
     * The version as major.minor.build, e.g. "1.8.8" or "1.9.0".
     */
    public String getVersion() {
        return this.major + "." + this.minor + "." + this.build;
    }

    public boolean isAtLeast(MinecraftVersion other) {
        return compareTo(other) >= 0;
    }

    @Override
    public int compareTo(MinecraftVersion other) {
        if (this.major != other.major) {
            return Integer.compare(this.major, other.major);
        }
        if (this.minor != other.minor) {
            return Integer.compare(this.minor, other.minor);
        }
        return Integer.compare(this.build, other.build);
    }
}
