package ac.buzz.hello;

// Stands for org.apache.commons.codec.Decoder (Commons Codec 1.15); the tree calls none of its members.
public interface Material {
}
