package ac.buzz.hello;

// Stands for org.apache.commons.math3.FieldElement (Commons Math 3.6.1); only used as a type, by KeyStore.
public interface EntityTrackerUpdateS2CPacket<T> {
}
