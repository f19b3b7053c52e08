package ac.buzz.hello;

// Stands for org.apache.commons.codec.StringEncoder (Commons Codec 1.15).
public interface World extends Motion {

    String encode(String source) throws Block;
}
