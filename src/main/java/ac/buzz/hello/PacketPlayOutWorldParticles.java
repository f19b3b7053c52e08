/*
 * Immutable observed point with a weight, an x and a y; PacketPlayOutUpdateTime reads only x and
 * y.
 */
package ac.buzz.hello;

@Deprecated
public class PacketPlayOutWorldParticles implements java.io.Serializable {
    private static final long serialVersionUID = 5306874947404636157L;
    private final double weight;
    private final double x;
    private final double y;

    public PacketPlayOutWorldParticles(final double weight, final double x, final double y) {
        this.weight = weight;
        this.x = x;
        this.y = y;
    }

    public double getWeight() {
        return this.weight;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }
}
