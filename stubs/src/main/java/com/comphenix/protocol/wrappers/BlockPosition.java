// Stand-in for the host: ProtocolLib 4.5.
package com.comphenix.protocol.wrappers;

/**
 * Unlike ProtocolLib's, no coordinate-based equals or hashCode.
 */
public class BlockPosition {

    private final int x;
    private final int y;
    private final int z;

    public BlockPosition(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getZ() {
        return this.z;
    }
}
