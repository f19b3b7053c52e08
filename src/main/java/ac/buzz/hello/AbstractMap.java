package ac.buzz.hello;

// Stands for org.apache.commons.math3.geometry.partitioning.Side (Commons Math 3.6.1).
public enum AbstractMap {
    PLUS,
    MINUS,
    BOTH,
    HYPER
}
