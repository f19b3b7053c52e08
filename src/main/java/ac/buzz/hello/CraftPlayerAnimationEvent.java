/*
 * Tracks a running x, y, z position, recording every change in an event keyed by a short id. Each
 * event holds both the new and the previous position. addDelta offsets the position and
 * setPosition replaces it. tick advances the ticks and moves counters. getPositions returns the
 * current point followed by each event's extrapolated points. removeConfirmed discards events
 * whose isConfirmed is true. Ids normally come from nextId.
 */
package ac.buzz.hello;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

/**
 * Keeps a running position plus pending events keyed by short id. LinkedHashMap keeps insertion
 * order, so getPositions() emits events in the order they were first added. Re-putting an
 * existing id replaces its entry but keeps its original slot.
 */
public class CraftPlayerAnimationEvent {
    /**
     * Wall-clock milliseconds captured when the object is built, by either constructor.
     */
    private final long startTime = System.currentTimeMillis();
    /**
     * Last id returned by nextId.
     */
    private short counter;
    private double x, y, z;
    private final Map<Short, CraftPlayerItemConsumeEvent> events = new LinkedHashMap<>();
    private int ticks;
    /**
     * Incremented by tick and reset to 0 after a horizontal step above 1.25, so it counts ticks
     * since the last large step.
     */
    private int moves;

    public CraftPlayerAnimationEvent(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * The threshold tests the delta itself and is strict. A delta of x = 1.3 resets moves, while
     * exactly 1.25 does not.
     */
    public void addDelta(PacketPlayOutWindowItems session, short id, double x, double y, double z) {
        double prevX = this.x, prevY = this.y, prevZ = this.z;
        this.x += x;
        this.y += y;
        this.z += z;

        // a large horizontal step resets the move streak
        if (Math.abs(x) > 1.25 || Math.abs(z) > 1.25) this.moves = 0;
        this.events.put(id, new CraftPlayerItemConsumeEvent(id, this.x, this.y, this.z, prevX, prevY, prevZ));
    }

    /**
     * Unlike addDelta, the threshold here tests the distance between the new and the previous
     * position.
     */
    public void setPosition(PacketPlayOutWindowItems session, short id, double x, double y, double z) {
        double prevX = this.x, prevY = this.y, prevZ = this.z;
        this.x = x;
        this.y = y;
        this.z = z;

        // a large horizontal step resets the move streak
        if (Math.abs(this.x - prevX) > 1.25 || Math.abs(this.z - prevZ) > 1.25) this.moves = 0;
        this.events.put(id, new CraftPlayerItemConsumeEvent(id, this.x, this.y, this.z, prevX, prevY, prevZ));
    }

    /**
     * Pre-increments, so a fresh counter first returns 1. The value 32767 is never returned: from
     * 32766 the increment reaches 32767, which is at least Short.MAX_VALUE, so -32768 is returned
     * instead.
     */
    public short nextId() {
        if (++this.counter >= Short.MAX_VALUE) this.counter = Short.MIN_VALUE;
        return this.counter;
    }

    /**
     * The first element is always the current position. After it come the points from each event's
     * extrapolate, in map insertion order. An event whose extrapolate is empty adds nothing.
     */
    public Queue<CraftPlayerItemConsumeEvent> getPositions() {
        Queue allEntries = new LinkedList();
        allEntries.add(new CraftPlayerItemConsumeEvent(this.x, this.y, this.z));
        this.events.values().forEach(e -> allEntries.addAll(e.extrapolate()));
        return allEntries;
    }

    public void tick() {
        this.ticks++;
        this.moves++;
    }

    public void removeConfirmed() {
        // Removing through the values view deletes the matching entries from the map itself.
        this.events.values().removeIf(CraftPlayerItemConsumeEvent::isConfirmed);
    }

    public long getStartTime() {
        return this.startTime;
    }

    public short getCounter() {
        return this.counter;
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

    public Map<Short, CraftPlayerItemConsumeEvent> getEvents() {
        return this.events;
    }

    public int getTicks() {
        return this.ticks;
    }

    public int getMoves() {
        return this.moves;
    }

    public void setCounter(short counter) {
        this.counter = counter;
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

    public void setTicks(int ticks) {
        this.ticks = ticks;
    }

    public void setMoves(int moves) {
        this.moves = moves;
    }

    /**
     * startTime is still set by its field initializer, and events starts empty.
     */
    public CraftPlayerAnimationEvent(short counter, double x, double y, double z, int ticks, int moves) {
        this.counter = counter;
        this.x = x;
        this.y = y;
        this.z = z;
        this.ticks = ticks;
        this.moves = moves;
    }
}
