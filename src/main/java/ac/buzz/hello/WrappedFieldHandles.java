package ac.buzz.hello;

// Stands for org.apache.commons.math3.stat.inference.AlternativeHypothesis (Commons Math 3.6.1).
public enum WrappedFieldHandles {
    TWO_SIDED,
    GREATER_THAN,
    LESS_THAN
}
