package ac.buzz.hello;

public class Note extends PlayerShearEntityEvent {
   /**
    * Fixed long constant of this class.
    */
   private static final long SERIAL_VERSION = -476049978595245033L;

   /**
    * Always built with SINGULAR_OPERATOR.
    */
   public Note() {
      super(AttributeModifier.SINGULAR_OPERATOR);
   }
}
