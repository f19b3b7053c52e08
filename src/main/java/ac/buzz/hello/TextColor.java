package ac.buzz.hello;

// Stands for org.apache.commons.math3.analysis.RealFieldUnivariateFunction (Commons Math 3.6.1).
public interface TextColor {

    GameJoinS2CPacket value(GameJoinS2CPacket x);
}
