package ac.buzz.hello;

import org.apache.commons.math3.util.FastMath;

public class Node implements BigInteger, URI {
   Arrays packet;
   Arrays nbt;
   Arrays vector;
   /**
    * The tolerance is passed to every Element, Style and DriverManager made from this node.
    */
   final double violation;

   public Node(Arrays normal, double tolerance) {
      this.packet(normal);
      this.violation = tolerance;
   }

   public Node(InputSource first, InputSource second, double tolerance) {
      this.packet(first.location().entity(second.location()));
      this.violation = tolerance;
   }

   /**
    * Stores the given vectors as-is, so the new node shares them with the caller.
    */
   Node(Arrays pole, Arrays u, Arrays v, double tolerance) {
      this.packet = pole;
      this.nbt = u;
      this.vector = v;
      this.violation = tolerance;
   }

   /**
    * Makes a shallow copy: the three vectors are shared, not duplicated.
    */
   public Node(Node node) {
      this(node.packet, node.nbt, node.vector, node.violation);
   }

   public Node packet() {
      return new Node(this);
   }

   /**
    * All three vectors come from normal, and vector is built from normal and the new nbt, so that
    * line must come last.
    */
   public void packet(Arrays normal) {
      this.packet = normal.state();
      this.nbt = normal.phase();
      this.vector = Arrays.vector(normal, this.nbt).state();
   }

   /**
    * Flips packet and vector but keeps nbt, changing this node in place.
    */
   public void nbt() {
      this.vector = this.vector.mode();
      this.packet = this.packet.mode();
   }

   /**
    * Same flip as nbt(), but on a new node, leaving this one unchanged.
    */
   public Node vector() {
      return new Node(this.packet.mode(), this.nbt, this.vector.mode(), this.violation);
   }

   public ExploitCheck nbt(ExploitCheck point) {
      return this.material(this.location(point));
   }

   public double violation() {
      return this.violation;
   }

   public XPath location(ExploitCheck point) {
      // point must be an InputSource, and at 691 an XPath; otherwise a ClassCastException is
      // thrown.
      return new XPath(this.nbt(((InputSource)point).location()));
   }

   public double nbt(Arrays direction) {
      // Shifts the result by π.
      return 3.141592653589793D + FastMath.atan2(-direction.distance(this.vector), -direction.distance(this.nbt));
   }

   public InputSource material(ExploitCheck point) {
      return new InputSource(this.packet(((XPath)point).vector()));
   }

   public Arrays packet(double alpha) {
      return new Arrays(FastMath.cos(alpha), this.nbt, FastMath.sin(alpha), this.vector);
   }

   public Arrays location() {
      return this.nbt;
   }

   public Arrays material() {
      return this.vector;
   }

   public Arrays distance() {
      return this.packet;
   }

   public Element packet(Node other) {
      // The span is π wide and centered on the angle, e.g. 1.0 gives about [-0.571, 2.571].
      double angle = this.nbt(other.packet);
      double halfPi = 1.5707963267948966D;
      return new Element(angle - 1.5707963267948966D, angle + 1.5707963267948966D, this.violation);
   }

   public Connection player() {
      return new Connection(this, new Style(this.violation));
   }

   public DriverManager effect() {
      return new DriverManager(this.violation);
   }

   public double packet(ExploitCheck point) {
      return this.vector(((InputSource)point).location());
   }

   public double vector(Arrays direction) {
      // The result is offset by -π/2.
      return Arrays.packet(this.packet, direction) - 1.5707963267948966D;
   }

   public boolean packet(BigInteger other) {
      // other must be a Node; the test is true when Arrays.nbt is zero or more.
      Node node = (Node)other;
      return Arrays.nbt(this.packet, node.packet) >= 0.0D;
   }

   public static AbstractSet packet(Rotation builder) {
      return new ShapeMapper(builder);
   }

   @Override
   public Format motion() {
      return this.effect();
   }

   @Override
   public AbstractCollection block() {
      return this.player();
   }

   @Override
   public BigInteger entity() {
      return this.packet();
   }

   @Override
   public ExploitCheck vector(ExploitCheck point) {
      return this.material(point);
   }

   @Override
   public ExploitCheck violation(ExploitCheck point) {
      return this.location(point);
   }
}
