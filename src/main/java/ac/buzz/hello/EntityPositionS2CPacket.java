package ac.buzz.hello;

// Stands for org.apache.commons.math3.Field (Commons Math 3.6.1).
public interface EntityPositionS2CPacket<T> {

    T getZero();

    T getOne();

    Class<? extends T> getRuntimeClass();
}
