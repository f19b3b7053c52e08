package ac.buzz.hello;

// Stands for org.apache.commons.math3.geometry.partitioning.Embedding (Commons Math 3.6.1).
public interface URI {
    ExploitCheck toSubSpace(ExploitCheck point);

    ExploitCheck toSpace(ExploitCheck point);
}
