package ac.buzz.hello;

// Stands for org.apache.commons.codec.CodecPolicy (Commons Codec 1.15), under the real names.
public enum Location {
    STRICT,
    LENIENT
}
