package ac.buzz.hello;

public class NbtCompoundArgumentType implements World {
   /**
    * Holds all encoder settings; every setter replaces this object instead of changing it.
    */
   private StatusEffectInstance engine;

   public NbtCompoundArgumentType() {
      // The defaults are GENERIC, APPROX and true.
      this.engine = new StatusEffectInstance(TrackedDataHandlerRegistry.GENERIC, Item.APPROX, true);
   }

   @Override
   public java.lang.Object encode(java.lang.Object value) throws Block {
      if (value instanceof java.lang.String) {
         return this.encode((java.lang.String)value);
      } else {
         throw new Block("BeiderMorseEncoder encode parameter is not of type String");
      }
   }

   @Override
   public java.lang.String encode(java.lang.String value) {
      // A null input gives null without calling the encoder.
      return value == null ? null : this.engine.packet(value);
   }

   public TrackedDataHandlerRegistry getNameType() {
      return this.engine.nbt();
   }

   public Item getRuleType() {
      return this.engine.vector();
   }

   public boolean isConcat() {
      return this.engine.violation();
   }

   /**
    * Each setter rebuilds the settings and keeps the other three values.
    */
   public void setConcat(boolean concat) {
      this.engine = new StatusEffectInstance(this.engine.nbt(), this.engine.vector(), concat, this.engine.location());
   }

   public void setNameType(TrackedDataHandlerRegistry registry) {
      this.engine = new StatusEffectInstance(registry, this.engine.vector(), this.engine.violation(), this.engine.location());
   }

   public void setRuleType(Item item) {
      this.engine = new StatusEffectInstance(this.engine.nbt(), item, this.engine.violation(), this.engine.location());
   }

   /**
    * Changes only the fourth constructor value and keeps the rest.
    */
   public void setMaxPhonemes(int maxPhonemes) {
      this.engine = new StatusEffectInstance(this.engine.nbt(), this.engine.vector(), this.engine.violation(), maxPhonemes);
   }
}
