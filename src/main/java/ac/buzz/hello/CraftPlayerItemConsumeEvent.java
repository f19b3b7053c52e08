/*
 * One recorded position, paired with the position before it. tick always raises count and raises
 * hits only while active. Three or more active ticks make isConfirmed true. extrapolate turns
 * these counters into up to three points lying beyond the previous position, on the side away from
 * the current one.
 */
package ac.buzz.hello;

import java.util.LinkedList;
import java.util.Queue;

public class CraftPlayerItemConsumeEvent {
    private final int dimensions = 2;
    private final long createdAt = System.currentTimeMillis();
    private long id;
    private double x;
    private double y;
    private double z;
    private double prevX;
    private double prevY;
    private double prevZ;
    private int hits;
    private int count;
    private boolean active;

    /**
     * The int id is widened to a long.
     */
    public CraftPlayerItemConsumeEvent(int id, double x, double y, double z, double prevX, double prevY, double prevZ) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.z = z;
        this.prevX = prevX;
        this.prevY = prevY;
        this.prevZ = prevZ;
    }

    /**
     * Only x, y, z are set here. id, the previous coordinates and the counters stay 0, and active
     * stays false.
     */
    public CraftPlayerItemConsumeEvent(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void tick() {
        ++this.count;
        if (this.active) {
            ++this.hits;
        }

    }

    /**
     * Loops i from min(hits + 1, 3) to min(count + 1, 3) inclusive, and returns nothing when start
     * exceeds limit. Each point is prev + (prev - current) / i. Example with prevX 0 and x 1: a
     * fresh event gives one point at -1. After two inactive ticks, i runs 1 to 3, giving -1, -0.5
     * and about -0.333.
     */
    public Queue extrapolate() {
        Queue list = new LinkedList();
        int start = Math.min(this.hits + 1, 3);
        int limit = Math.min(this.count + 1, 3);

        for (int i = start; i <= limit; ++i) {
            double dx = this.prevX + (this.prevX - this.x) / i;
            double dy = this.prevY + (this.prevY - this.y) / i;
            double dz = this.prevZ + (this.prevZ - this.z) / i;
            list.add(new CraftPlayerItemConsumeEvent(dx, dy, dz));
        }

        return list;
    }

    /**
     * Strictly greater than 2, so it needs three or more hits.
     */
    public boolean isConfirmed() {
        return this.hits > 2;
    }

    /**
     * Uses only the current coordinates, not the previous ones.
     */
    public CraftHangingBreakEvent toPosition() {
        return new CraftHangingBreakEvent(this.x, this.y, this.z);
    }

    public int getDimensions() {
        return this.dimensions;
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    public long getId() {
        return this.id;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getZ() {
        return this.z;
    }

    public double getPrevX() {
        return this.prevX;
    }

    public double getPrevY() {
        return this.prevY;
    }

    public double getPrevZ() {
        return this.prevZ;
    }

    public int getHits() {
        return this.hits;
    }

    public int getCount() {
        return this.count;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setZ(double z) {
        this.z = z;
    }

    public void setPrevX(double prevX) {
        this.prevX = prevX;
    }

    public void setPrevY(double prevY) {
        this.prevY = prevY;
    }

    public void setPrevZ(double prevZ) {
        this.prevZ = prevZ;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public CraftPlayerItemConsumeEvent(long id, double x, double y, double z, double prevX, double prevY, double prevZ, int hits, int count, boolean active) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.z = z;
        this.prevX = prevX;
        this.prevY = prevY;
        this.prevZ = prevZ;
        this.hits = hits;
        this.count = count;
        this.active = active;
    }
}
