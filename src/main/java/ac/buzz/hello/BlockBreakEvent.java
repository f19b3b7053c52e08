package ac.buzz.hello;

// Stands for org.apache.commons.math3.analysis.solvers.BaseUnivariateSolver (Commons Math 3.6.1).
public interface BlockBreakEvent {

    double getAbsoluteAccuracy();

    double getRelativeAccuracy();
}
