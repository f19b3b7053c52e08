/*
 * Models an axis-aligned box as six mutable bounds. It offers growing, shifting and overlap tests,
 * and finds where a ray enters the box. Building helpers return new boxes; only the setters change
 * an existing one.
 */
package ac.buzz.hello;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class CraftExplosion {
    private double minX, minY, minZ;
    private double maxX, maxY,maxZ;

    /**
     * Horizontal bounds are centred on the position at plus or minus horizontalRadius. The
     * vertical range runs from y + offsetY to y + heightRadius, so heightRadius is measured from
     * the position, not from minY. For example, y 64 with offsetY 0 and heightRadius 1.8 gives 64
     * to 65.8.
     */
    public CraftExplosion(CraftHangingBreakEvent location, double horizontalRadius, double offsetY, double heightRadius) {
        this.minX = location.getX() - horizontalRadius;
        this.maxX = location.getX() + horizontalRadius;
        this.minY = location.getY() + offsetY;
        this.maxY = location.getY() + heightRadius;
        this.minZ = location.getZ() - horizontalRadius;
        this.maxZ = location.getZ() + horizontalRadius;
    }

    /**
     * Builds the same box as the constructor above, using a Bukkit Location as the position.
     */
    public CraftExplosion(Location loc, double horizontalRadius, double offsetY, double heightRadius) {
        this.minX = loc.getX() - horizontalRadius;
        this.maxX = loc.getX() + horizontalRadius;
        this.minY = loc.getY() + offsetY;
        this.maxY = loc.getY() + heightRadius;
        this.minZ = loc.getZ() - horizontalRadius;
        this.maxZ = loc.getZ() + horizontalRadius;
    }

    public CraftExplosion(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /**
     * Moves the box by the block's integer coordinates. A box from 0 to 1 shifted by a block at x
     * 5 spans 5 to 6.
     */
    public CraftExplosion shift(Block block) {
        int x = block.getX();
        int y = block.getY();
        int z = block.getZ();
        return new CraftExplosion(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z);
    }

    /**
     * Grows every axis on both sides by the given amount. An amount of 0.5 on x widens a 0 to 1
     * span to -0.5 to 1.5.
     */
    public CraftExplosion expand(double toExpand1, double toExpand2, double toExpand3) {
        double newX1 = minX - toExpand1;
        double newY1 = minY - toExpand2;
        double newZ1 = minZ - toExpand3;
        double newX2 = maxX + toExpand1;
        double newY2 = maxY + toExpand2;
        double newZ2 = maxZ + toExpand3;
        return new CraftExplosion(newX1, newY1, newZ1, newX2, newY2, newZ2);
    }

    /**
     * Grows each axis only on the side the vector points to. An x of -2 lowers minX by 2 and
     * leaves maxX as it is. A zero component changes nothing on that axis.
     */
    public CraftExplosion expandTowards(Vector vec) {
        double newX1 = minX;
        double newY1 = minY;
        double newZ1 = minZ;
        double newX2 = maxX;
        double newY2 = maxY;
        double newZ2 = maxZ;
        double x = vec.getX();
        double y = vec.getY();
        double z = vec.getZ();

        if (x < 0.0D) {
            newX1 += x;
        } else {
            newX2 += x;
        }

        if (y < 0.0D) {
            newY1 += y;
        } else {
            newY2 += y;
        }

        if (z < 0.0D) {
            newZ1 += z;
        } else {
            newZ2 += z;
        }

        return new CraftExplosion(newX1, newY1, newZ1, newX2, newY2, newZ2);
    }

    /**
     * Bounds are compared inclusively, so boxes that only touch on a face still count as
     * intersecting.
     */
    public boolean intersects(CraftExplosion bb) {
        return maxX >= bb.minX && minX <= bb.maxX ? (maxY >= bb.minY && minY <= bb.maxY ? maxZ >= bb.minZ && minZ <= bb.maxZ : false)
                : false;
    }
    /**
     * The three results are in x, y, z order. All three are true exactly when intersects returns
     * true.
     */
    public boolean[] intersectsPerAxis(CraftExplosion bb) {
        return new boolean[]{maxX >= bb.minX && minX <= bb.maxX ,(maxY >= bb.minY && minY <= bb.maxY) , (maxZ >= bb.minZ && minZ <= bb.maxZ) } ;
    }

    /**
     * Uses the slab method. Each axis gives the ray parameters where it crosses that axis's min
     * and max planes. Entry is the largest of the per-axis nearer values and exit is the smallest
     * of the farther values. For example, box 0..2 on each axis, pos (-1,1,1) and direction
     * (1,0,0) give x crossings 1 and 3. The y and z terms become infinite because of the zero
     * components, so entry is 1, exit is 3, and the result is (0,1,1).
     */
    public Vector rayIntercept(Vector pos, Vector direction, double minClip, double maxClip) {
        // Reciprocals are taken once so each slab needs only a multiply. A zero component gives an
        // infinite reciprocal.
        Vector directionOne = new Vector(1.0D / direction.getX(), 1.0D / direction.getY(), 1.0D / direction.getZ());
        // With a zero component the ray is parallel to that slab, so it can only hit if pos
        // already lies between the bounds.
        if (direction.getX() == 0.0D
                && (pos.getX() < Math.min(this.minX, this.maxX) || pos.getX() > Math.max(this.minX, this.maxX))) {
            return null;
        } else if (direction.getY() == 0.0D && (pos.getY() < Math.min(this.minY, this.maxY)
                || pos.getY() > Math.max(this.minY, this.maxY))) {
            return null;
        } else if (direction.getZ() == 0.0D && (pos.getZ() < Math.min(this.minZ, this.maxZ)
                || pos.getZ() > Math.max(this.minZ, this.maxZ))) {
            return null;
        }

        double d3 = (this.minX - pos.getX()) * directionOne.getX();
        double d4 = (this.maxX - pos.getX()) * directionOne.getX();
        double d5 = (this.minY - pos.getY()) * directionOne.getY();
        double d6 = (this.maxY - pos.getY()) * directionOne.getY();
        double d7 = (this.minZ - pos.getZ()) * directionOne.getZ();
        double d8 = (this.maxZ - pos.getZ()) * directionOne.getZ();
        double d9 = Math.max(Math.max(Math.min(d3, d4), Math.min(d5, d6)), Math.min(d7, d8));
        double d10 = Math.min(Math.min(Math.max(d3, d4), Math.max(d5, d6)), Math.max(d7, d8));

        // There is a hit when the entry-exit interval is not empty and overlaps the clip range.
        // The point is placed at the entry parameter, which is negative when pos starts inside the
        // box.
        if (!(d10 < minClip) && !(d9 > maxClip) && !(d9 > d10)) {
            return pos.clone().add(direction.clone().multiply(d9));
        } else {
            return null;
        }
    }

    public double getMinX() {
        return this.minX;
    }

    public double getMinY() {
        return this.minY;
    }

    public double getMinZ() {
        return this.minZ;
    }

    public double getMaxX() {
        return this.maxX;
    }

    public double getMaxY() {
        return this.maxY;
    }

    public double getMaxZ() {
        return this.maxZ;
    }

    /**
     * These setters change this box in place, while shift, expand and expandTowards leave it
     * unchanged.
     */
    public void setMinX(double minX) {
        this.minX = minX;
    }

    public void setMinY(double minY) {
        this.minY = minY;
    }

    public void setMinZ(double minZ) {
        this.minZ = minZ;
    }

    public void setMaxX(double maxX) {
        this.maxX = maxX;
    }

    public void setMaxY(double maxY) {
        this.maxY = maxY;
    }

    public void setMaxZ(double maxZ) {
        this.maxZ = maxZ;
    }


}
