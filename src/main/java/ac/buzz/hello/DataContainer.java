package ac.buzz.hello;

// Stands for org.apache.commons.math3.dfp.UnivariateDfpFunction (Commons Math 3.6.1).
public interface DataContainer {

    Title value(Title x);
}
