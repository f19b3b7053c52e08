package ac.buzz.hello;

public class PlayerEditBookEvent extends PlayerLevelChangeEvent implements BoundingBoxType {
    private static final long serialVersionUID = -6024911025449780478L;


    public PlayerEditBookEvent(final java.lang.String message,
                               final int position,
                               final java.lang.Class<?> format) {
    	// The last placeholder is the type's name, not the Class object.
    	b_().addMessage(AttributeModifier.CANNOT_PARSE_AS_TYPE, message, position, format.getName());
    }

    public PlayerEditBookEvent(final java.lang.String message,
                               final int position) {
    	// Without a type, the shorter CANNOT_PARSE message is used.
    	b_().addMessage(AttributeModifier.CANNOT_PARSE, message, position);
    }
}
