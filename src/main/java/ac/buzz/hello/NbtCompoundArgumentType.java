package ac.buzz.hello;

public class NbtCompoundArgumentType implements World {
   /**
    * Holds all encoder settings; every setter replaces this object instead of changing it.
    */
   private StatusEffectInstance packet;

   public NbtCompoundArgumentType() {
      // The defaults are GENERIC, APPROX and true.
      this.packet = new StatusEffectInstance(TrackedDataHandlerRegistry.GENERIC, Item.APPROX, true);
   }

   @Override
   public java.lang.Object nbt(java.lang.Object value) throws Block {
      if (value instanceof java.lang.String) {
         return this.nbt((java.lang.String)value);
      } else {
         throw new Block("BeiderMorseEncoder encode parameter is not of type String");
      }
   }

   @Override
   public java.lang.String nbt(java.lang.String value) {
      // A null input gives null without calling the encoder.
      return value == null ? null : this.packet.packet(value);
   }

   public TrackedDataHandlerRegistry packet() {
      return this.packet.nbt();
   }

   public Item nbt() {
      return this.packet.vector();
   }

   public boolean vector() {
      return this.packet.violation();
   }

   /**
    * Each setter rebuilds the settings and keeps the other three values.
    */
   public void packet(boolean concat) {
      this.packet = new StatusEffectInstance(this.packet.nbt(), this.packet.vector(), concat, this.packet.location());
   }

   public void packet(TrackedDataHandlerRegistry registry) {
      this.packet = new StatusEffectInstance(registry, this.packet.vector(), this.packet.violation(), this.packet.location());
   }

   public void packet(Item item) {
      this.packet = new StatusEffectInstance(this.packet.nbt(), item, this.packet.violation(), this.packet.location());
   }

   /**
    * Changes only the fourth constructor value and keeps the rest.
    */
   public void packet(int maxPhonemes) {
      this.packet = new StatusEffectInstance(this.packet.nbt(), this.packet.vector(), this.packet.violation(), maxPhonemes);
   }
}
