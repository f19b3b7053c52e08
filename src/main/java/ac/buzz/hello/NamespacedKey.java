package ac.buzz.hello;

/**
 * Instances are Serializable, and the private long constant is kept alongside that.
 */
public class NamespacedKey implements EntityPositionS2CPacket, java.io.Serializable {
   private static final long packet = -6130362688700788798L;

   /**
    * Package-private, so other code gets the shared instance through violation().
    */
   NamespacedKey() {
   }

   /**
    * Returns the shared Particle.packet instance, not a new object.
    */
   public static NamespacedKey violation() {
      return Particle.packet;
   }

   public Enchantment location() {
      return Enchantment.violation;
   }

   public Enchantment material() {
      return Enchantment.location;
   }

   public java.lang.Class vector() {
      return Enchantment.class;
   }

   private java.lang.Object distance() {
      return Particle.packet;
   }

   /**
    * nbt() and packet() expose location() and material() through Object return types.
    */
   public java.lang.Object nbt() {
      return this.location();
   }

   public java.lang.Object packet() {
      return this.material();
   }
}
