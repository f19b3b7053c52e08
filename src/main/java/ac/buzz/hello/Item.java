package ac.buzz.hello;

// Stands for org.apache.commons.codec.language.bm.RuleType (Commons Codec 1.15): the constant the
// tree uses, under the real name.
public enum Item {
    APPROX
}
