/*
 * Box built from a SelectorComponent's raw coordinates. The fixed fields keep the raw numbers,
 * while min and max start at raw / 32, so the box begins as a single point. getCenter and
 * getHitbox derive new objects from the current bounds.
 */
package ac.buzz.hello;

public class CraftPlayerChangedWorldEvent {
    public double minX;
    public double maxX;
    public double minY;
    public double maxY;
    public double minZ;
    public double maxZ;
    public int interpolationSteps;
    public double fixedX;
    public double fixedY;
    public double fixedZ;
    public boolean confirmed;
    public int ticksSinceConfirmed;
    public int entityId;

    public CraftPlayerChangedWorldEvent(SelectorComponent component) {
        this.fixedX = component.getRawX();
        this.fixedY = component.getRawY();
        this.fixedZ = component.getRawZ();
        // Worked example: a raw x of 64 gives minX = maxX = 2.0.
        this.minX = this.fixedX / 32.0D;
        this.minY = this.fixedY / 32.0D;
        this.minZ = this.fixedZ / 32.0D;
        this.maxX = this.minX;
        this.maxY = this.minY;
        this.maxZ = this.minZ;
        this.interpolationSteps = 0;
        this.entityId = component.getEntityId();
        this.confirmed = true;
    }

    public CraftHangingBreakEvent getCenter() {
        return new CraftHangingBreakEvent((this.minX + this.maxX) / 2.0D, (this.minY + this.maxY) / 2.0D, (this.minZ + this.maxZ) / 2.0D);
    }

    /**
     * Widens by 0.3 on each horizontal side and raises the top by 1.8, while minY is left
     * unchanged. For the point (2, 5, 0), x runs from about 1.7 to 2.3 and y from 5 to 6.8.
     */
    public CraftCreatureSpawnEvent getHitbox() {
        float expand = 0.3F;
        return new CraftCreatureSpawnEvent(this.minX - expand, this.minY, this.minZ - expand, this.maxX + expand, this.maxY + 1.8F, this.maxZ + expand);
    }
}
