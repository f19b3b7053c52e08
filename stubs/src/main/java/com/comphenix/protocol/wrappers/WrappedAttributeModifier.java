// Stand-in for the host: ProtocolLib 4.5.
package com.comphenix.protocol.wrappers;

public class WrappedAttributeModifier {

    /**
     * How the amount applies: added to the base, times the base added, or the value times 1 + amount.
     */
    public enum Operation {
        ADD_NUMBER, MULTIPLY_PERCENTAGE, ADD_PERCENTAGE
    }

    private String name;
    private double amount;
    private Operation operation;

    public String getName() {
        return this.name;
    }

    public double getAmount() {
        return this.amount;
    }

    public Operation getOperation() {
        return this.operation;
    }
}
