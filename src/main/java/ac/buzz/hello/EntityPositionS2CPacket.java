package ac.buzz.hello;

// Stands for org.apache.commons.math3.Field (Commons Math 3.6.1).
public interface EntityPositionS2CPacket<T> {

    T packet();

    T nbt();

    Class<? extends T> vector();
}
