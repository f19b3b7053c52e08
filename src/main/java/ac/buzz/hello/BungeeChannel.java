package ac.buzz.hello;

// Stands for org.apache.commons.math3.exception.NumberIsTooSmallException (Commons Math 3.6.1).
public class BungeeChannel extends PlayerExpChangeEvent {

    public BungeeChannel(BlockData specific, Number wrong, Number min, boolean boundIsAllowed) {
        super(specific, wrong, min);
    }
}
