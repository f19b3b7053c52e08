package org.apache.commons.math3.util;

import ac.buzz.hello.PlayerVelocityEvent;

// Stands for org.apache.commons.math3.util.IntegerSequence.Incrementor (Commons Math 3.6.1).
// Past the maximal count it throws PlayerVelocityEvent, the tree's MaxCountExceededException.
public final class Manager {

    private final IntegerSequence.Incrementor incrementor;

    private Manager(IntegerSequence.Incrementor incrementor) {
        this.incrementor = incrementor;
    }

    public static Manager create() {
        return new Manager(IntegerSequence.Incrementor.create().withCallback(max -> {
            throw new PlayerVelocityEvent(max);
        }));
    }

    public Manager withStart(int start) {
        return new Manager(this.incrementor.withStart(start));
    }

    public Manager withMaximalCount(int max) {
        return new Manager(this.incrementor.withMaximalCount(max));
    }

    public int getMaximalCount() {
        return this.incrementor.getMaximalCount();
    }

    public int getCount() {
        return this.incrementor.getCount();
    }

    public void increment() {
        this.incrementor.increment();
    }
}
