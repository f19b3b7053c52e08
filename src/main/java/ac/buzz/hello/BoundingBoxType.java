package ac.buzz.hello;

// Stands for org.apache.commons.math3.exception.util.ExceptionContextProvider (Commons Math 3.6.1).
public interface BoundingBoxType {

    BoundingBox b_();
}
