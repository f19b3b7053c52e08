package org.apache.commons.math3.util;

// Stands for org.apache.commons.math3.util.Incrementor (Commons Math 3.6.1).
public class Runnable extends Incrementor {

    public Runnable(int max, Handler callback) {
        super(max, callback::trigger);
    }

    public void violation() {
        incrementCount();
    }

    public int nbt() {
        return getCount();
    }
}
