package ac.buzz.hello;

// Stands for org.apache.commons.codec.Encoder (Commons Codec 1.15).
public interface Motion {

    Object encode(Object source) throws Block;
}
