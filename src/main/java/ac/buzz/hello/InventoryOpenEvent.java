/*
 * Declares a solver contract over GameJoinS2CPacket values: evaluation limit and count, absolute,
 * relative and function-value accuracies, and solve overloads taking an evaluation cap, a
 * RealFieldUnivariateFunction, bounds and allowedSolution.
 */
package ac.buzz.hello;

import org.apache.commons.math3.analysis.RealFieldUnivariateFunction;

/**
 * The two solve overloads differ by one extra GameJoinS2CPacket, startValue, before allowedSolution.
 */
public interface InventoryOpenEvent {
    int getMaxEvaluations();

    int getEvaluations();

    GameJoinS2CPacket getAbsoluteAccuracy();

    GameJoinS2CPacket getRelativeAccuracy();

    GameJoinS2CPacket getFunctionValueAccuracy();

    GameJoinS2CPacket solve(int maxEval, RealFieldUnivariateFunction f, GameJoinS2CPacket min, GameJoinS2CPacket max, PlayerCommandPreprocessEvent allowedSolution);

    GameJoinS2CPacket solve(int maxEval, RealFieldUnivariateFunction f, GameJoinS2CPacket min, GameJoinS2CPacket max, GameJoinS2CPacket startValue, PlayerCommandPreprocessEvent allowedSolution);
}
