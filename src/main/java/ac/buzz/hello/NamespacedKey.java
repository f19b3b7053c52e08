package ac.buzz.hello;

/**
 * Instances are Serializable, and the private long constant is kept alongside that.
 */
public class NamespacedKey implements EntityPositionS2CPacket, java.io.Serializable {
   private static final long SERIAL_VERSION = -6130362688700788798L;

   /**
    * Package-private, so other code gets the shared instance through violation().
    */
   NamespacedKey() {
   }

   /**
    * Returns the shared Particle.packet instance, not a new object.
    */
   public static NamespacedKey getInstance() {
      return Particle.INSTANCE;
   }

   public Enchantment location() {
      return Enchantment.ONE;
   }

   public Enchantment material() {
      return Enchantment.ZERO;
   }

   public java.lang.Class getRuntimeClass() {
      return Enchantment.class;
   }

   private java.lang.Object distance() {
      return Particle.INSTANCE;
   }

   /**
    * nbt() and packet() expose location() and material() through Object return types.
    */
   public java.lang.Object getOne() {
      return this.location();
   }

   public java.lang.Object getZero() {
      return this.material();
   }
}
