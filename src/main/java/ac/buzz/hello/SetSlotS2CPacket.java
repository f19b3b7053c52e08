package ac.buzz.hello;

// Stands for org.apache.commons.math3.analysis.DifferentiableUnivariateFunction (Commons Math 3.6.1,
// deprecated).
public interface SetSlotS2CPacket extends TranslatableText {
    TranslatableText derivative();
}
