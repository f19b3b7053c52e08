package ac.buzz.hello;

// Stands for org.apache.commons.math3.linear.NonSquareOperatorException (Commons Math 3.6.1).
public class PlayerItemDamageEvent extends PlayerEggThrowEvent {

    public PlayerItemDamageEvent(int wrong, int expected) {
        super(AttributeModifier.NON_SQUARE_OPERATOR, wrong, expected);
    }
}
