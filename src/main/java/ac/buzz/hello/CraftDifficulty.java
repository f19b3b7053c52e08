package ac.buzz.hello;

// Stands for org.apache.commons.math3.optim.nonlinear.scalar.noderiv.BOBYQAOptimizer (Commons Math
// 3.6.1); only the accessor of its private caller(int) is used.
class CraftDifficulty {

    /**
     * Names the method n frames up, counted as the library counts them through its accessor (its
     * own frame and caller's), so frame n - 1 here.
     */
    static String caller(int n) {
        final StackTraceElement e = new Throwable().getStackTrace()[n - 1];
        return e.getMethodName() + " (at line " + e.getLineNumber() + ")";
    }
}
