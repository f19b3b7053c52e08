package org.apache.commons.math3.util;

// Stands for org.apache.commons.math3.util.Incrementor.MaxCountExceededCallback (Commons Math 3.6.1).
public interface Handler {

    void trigger(int max);
}
