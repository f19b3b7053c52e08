package org.apache.commons.math3.util;

import ac.buzz.hello.PlayerVelocityEvent;

// Stands for org.apache.commons.math3.util.IntegerSequence.Incrementor (Commons Math 3.6.1).
// Past the maximal count it throws PlayerVelocityEvent, the tree's MaxCountExceededException.
public final class Manager {

    private final IntegerSequence.Incrementor incrementor;

    private Manager(IntegerSequence.Incrementor incrementor) {
        this.incrementor = incrementor;
    }

    public static Manager packet() {
        return new Manager(IntegerSequence.Incrementor.create().withCallback(max -> {
            throw new PlayerVelocityEvent(max);
        }));
    }

    public Manager packet(int start) {
        return new Manager(this.incrementor.withStart(start));
    }

    public Manager nbt(int max) {
        return new Manager(this.incrementor.withMaximalCount(max));
    }

    public int nbt() {
        return this.incrementor.getMaximalCount();
    }

    public int vector() {
        return this.incrementor.getCount();
    }

    public void location() {
        this.incrementor.increment();
    }
}
