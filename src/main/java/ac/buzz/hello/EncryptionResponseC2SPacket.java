package ac.buzz.hello;

import org.apache.commons.math3.analysis.interpolation.BicubicInterpolator;

// Stands for org.apache.commons.math3.analysis.interpolation.BicubicInterpolator (Commons Math 3.6.1).
public class EncryptionResponseC2SPacket extends BicubicInterpolator {
}
