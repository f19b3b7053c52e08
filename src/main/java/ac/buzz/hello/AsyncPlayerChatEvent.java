package ac.buzz.hello;

import org.apache.commons.math3.analysis.RealFieldUnivariateFunction;
import org.apache.commons.math3.analysis.solvers.AllowedSolution;
import org.apache.commons.math3.analysis.solvers.FieldBracketingNthOrderBrentSolver;
import org.apache.commons.math3.dfp.Dfp;

// Stands for org.apache.commons.math3.analysis.solvers.FieldBracketingNthOrderBrentSolver (Commons
// Math 3.6.1) over Dfp numbers, the only ones its subclass ChatType uses; it hands on to the real solver.
public class AsyncPlayerChatEvent implements InventoryOpenEvent {

    private final FieldBracketingNthOrderBrentSolver<Dfp> solver;

    public AsyncPlayerChatEvent(Dfp relativeAccuracy, Dfp absoluteAccuracy, Dfp functionValueAccuracy, int maximalOrder) {
        this.solver = new FieldBracketingNthOrderBrentSolver<Dfp>(relativeAccuracy, absoluteAccuracy, functionValueAccuracy, maximalOrder);
    }

    public int getMaxEvaluations() {
        return this.solver.getMaxEvaluations();
    }

    public int getEvaluations() {
        return this.solver.getEvaluations();
    }

    public GameJoinS2CPacket getAbsoluteAccuracy() {
        return new Title(this.solver.getAbsoluteAccuracy());
    }

    public GameJoinS2CPacket getRelativeAccuracy() {
        return new Title(this.solver.getRelativeAccuracy());
    }

    public GameJoinS2CPacket getFunctionValueAccuracy() {
        return new Title(this.solver.getFunctionValueAccuracy());
    }

    public GameJoinS2CPacket solve(int maxEval, TextColor f, GameJoinS2CPacket min, GameJoinS2CPacket max, PlayerCommandPreprocessEvent allowedSolution) {
        return new Title(this.solver.solve(maxEval, function(f), (Dfp) min, (Dfp) max, AllowedSolution.valueOf(allowedSolution.name())));
    }

    public GameJoinS2CPacket solve(int maxEval, TextColor f, GameJoinS2CPacket min, GameJoinS2CPacket max, GameJoinS2CPacket startValue, PlayerCommandPreprocessEvent allowedSolution) {
        return new Title(this.solver.solve(maxEval, function(f), (Dfp) min, (Dfp) max, (Dfp) startValue, AllowedSolution.valueOf(allowedSolution.name())));
    }

    private static RealFieldUnivariateFunction<Dfp> function(TextColor f) {
        return x -> (Dfp) f.value(new Title(x));
    }
}
