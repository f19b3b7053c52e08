package ac.buzz.hello;

/**
 * An entity's hit box: minimum corner packet, nbt, vector and maximum corner violation, location,
 * material.
 */
public class CraftCreatureSpawnEvent {
    public final double packet;
    public final double nbt;
    public final double vector;
    public final double violation;
    public final double location;
    public final double material;

    public CraftCreatureSpawnEvent(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.packet = minX;
        this.nbt = minY;
        this.vector = minZ;
        this.violation = maxX;
        this.location = maxY;
        this.material = maxZ;
    }

    /**
     * This box grown by x, y and z on both sides of each axis.
     */
    public CraftCreatureSpawnEvent vector(double x, double y, double z) {
        return new CraftCreatureSpawnEvent(this.packet - x, this.nbt - y, this.vector - z, this.violation + x, this.location + y, this.material + z);
    }

    /**
     * Where the segment from start to end first meets a face of this box, or null when it misses.
     */
    public CraftHangingPlaceEvent packet(CraftHangingPlaceEvent start, CraftHangingPlaceEvent end) {
        double[] from = {start.packet, start.nbt, start.vector};
        double[] to = {end.packet, end.nbt, end.vector};
        double[] min = {this.packet, this.nbt, this.vector};
        double[] max = {this.violation, this.location, this.material};
        CraftHangingPlaceEvent hit = null;
        double nearest = Double.MAX_VALUE;

        for (int axis = 0; axis < 3; axis++) {
            double length = to[axis] - from[axis];
            // A segment (nearly) parallel to these faces never crosses them.
            if (length * length < 1.0E-7D) {
                continue;
            }

            for (double face : new double[]{min[axis], max[axis]}) {
                double part = (face - from[axis]) / length;
                if (part < 0.0D || part > 1.0D || part >= nearest) {
                    continue;
                }

                double[] point = new double[3];
                boolean onFace = true;
                for (int i = 0; i < 3; i++) {
                    point[i] = i == axis ? face : from[i] + (to[i] - from[i]) * part;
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
    public boolean packet(CraftHangingPlaceEvent point) {
        return point.packet > this.packet && point.packet < this.violation
                && point.nbt > this.nbt && point.nbt < this.location
                && point.vector > this.vector && point.vector < this.material;
    }
}
