package ac.buzz.hello;

import org.apache.commons.math3.geometry.Point;

// Stands for org.apache.commons.math3.geometry.partitioning.Embedding (Commons Math 3.6.1).
public interface URI {
    /**
     * toSubSpace and toSpace map between the space and the sub-space in opposite directions.
     */
    Point<?> toSubSpace(Point<?> point);

    Point<?> toSpace(Point<?> point);
}
