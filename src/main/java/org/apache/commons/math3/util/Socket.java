package org.apache.commons.math3.util;

// Stands for org.apache.commons.math3.util.IterationEvent (Commons Math 3.6.1).
public class Socket extends IterationEvent {

    public Socket(Object source, int iterations) {
        super(source, iterations);
    }
}
