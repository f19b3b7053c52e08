package ac.buzz.hello;

/**
 * An entity's hit box: minimum corner minX, minY, minZ and maximum corner maxX, maxY, maxZ.
 */
public class CraftCreatureSpawnEvent {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public CraftCreatureSpawnEvent(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /**
     * This box grown by x, y and z on both sides of each axis.
     */
    public CraftCreatureSpawnEvent expand(double x, double y, double z) {
        // Negative values shrink the box; nothing keeps min at or below max.
        return new CraftCreatureSpawnEvent(this.minX - x, this.minY - y, this.minZ - z, this.maxX + x, this.maxY + y, this.maxZ + z);
    }

    /**
     * Where the segment from start to end first meets a face of this box, or null when it misses.
     */
    public CraftHangingPlaceEvent calculateIntercept(CraftHangingPlaceEvent start, CraftHangingPlaceEvent end) {
        double[] from = {start.x, start.y, start.z};
        double[] to = {end.x, end.y, end.z};
        double[] min = {this.minX, this.minY, this.minZ};
        double[] max = {this.maxX, this.maxY, this.maxZ};
        CraftHangingPlaceEvent hit = null;
        double nearest = Double.MAX_VALUE;

        for (int axis = 0; axis < 3; axis++) {
            double length = to[axis] - from[axis];
            // A segment (nearly) parallel to these faces never crosses them.
            if (length * length < 1.0E-7D) {
                continue;
            }

            for (double face : new double[]{min[axis], max[axis]}) {
                // Fraction of the segment at the face: from 0 to 4 reaching face 1 gives 0.25.
                double part = (face - from[axis]) / length;
                // Only faces within the segment and nearer than the best hit so far count.
                if (part < 0.0D || part > 1.0D || part >= nearest) {
                    continue;
                }

                double[] point = new double[3];
                boolean onFace = true;
                for (int i = 0; i < 3; i++) {
                    point[i] = i == axis ? face : from[i] + (to[i] - from[i]) * part;
                    // The other axes must lie within the box, edges included.
                    onFace &= i == axis || point[i] >= min[i] && point[i] <= max[i];
                }

                if (onFace) {
                    nearest = part;
                    hit = new CraftHangingPlaceEvent(point[0], point[1], point[2]);
                }
            }
        }

        return hit;
    }

    /**
     * Whether the point lies strictly inside this box.
     */
    public boolean contains(CraftHangingPlaceEvent point) {
        // Strict: a point on a face is not inside, unlike the face test of calculateIntercept.
        return point.x > this.minX && point.x < this.maxX
                && point.y > this.minY && point.y < this.maxY
                && point.z > this.minZ && point.z < this.maxZ;
    }
}
