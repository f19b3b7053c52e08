package ac.buzz.hello;

// Stands for org.apache.commons.codec.language.bm.NameType (Commons Codec 1.15): the constant the
// tree uses, under the real name.
public enum TrackedDataHandlerRegistry {
    GENERIC
}
