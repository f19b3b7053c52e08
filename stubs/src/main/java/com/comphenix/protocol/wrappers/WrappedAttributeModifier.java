// Stand-in for the host: ProtocolLib 4.5.
package com.comphenix.protocol.wrappers;

public class WrappedAttributeModifier {

    /**
     * How the amount applies: added to the base, times the base added, or the value times 1 + amount.
     */
    public enum Operation {
        ADD_NUMBER, MULTIPLY_PERCENTAGE, ADD_PERCENTAGE
    }

    private final String name;
    private final double amount;
    private final Operation operation;

    private WrappedAttributeModifier(Builder builder) {
        this.name = builder.name;
        this.amount = builder.amount;
        this.operation = builder.operation;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getName() {
        return this.name;
    }

    public double getAmount() {
        return this.amount;
    }

    public Operation getOperation() {
        return this.operation;
    }

    public static class Builder {
        private String name = "Unknown";
        private double amount;
        private Operation operation = Operation.ADD_NUMBER;

        private Builder() {
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder amount(double amount) {
            this.amount = amount;
            return this;
        }

        public Builder operation(Operation operation) {
            this.operation = operation;
            return this;
        }

        public WrappedAttributeModifier build() {
            return new WrappedAttributeModifier(this);
        }
    }
}
