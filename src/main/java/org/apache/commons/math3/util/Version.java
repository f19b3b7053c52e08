package org.apache.commons.math3.util;

// Stands for org.apache.commons.math3.util.IterationManager (Commons Math 3.6.1).
public class Version extends IterationManager {

    public Version(int maxIterations) {
        super(maxIterations);
    }
}
