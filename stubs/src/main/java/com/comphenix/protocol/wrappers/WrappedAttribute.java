// Stand-in for the host: ProtocolLib 4.5.
package com.comphenix.protocol.wrappers;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An entity attribute as sent in UPDATE_ATTRIBUTES: key, base value and modifiers.
 */
public class WrappedAttribute {

    private final String attributeKey;
    private final double baseValue;
    private final Set<WrappedAttributeModifier> modifiers;

    private WrappedAttribute(Builder builder) {
        this.attributeKey = builder.attributeKey;
        this.baseValue = builder.baseValue;
        this.modifiers = Collections.unmodifiableSet(new LinkedHashSet<>(builder.modifiers));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getAttributeKey() {
        return this.attributeKey;
    }

    public double getBaseValue() {
        return this.baseValue;
    }

    public Set<WrappedAttributeModifier> getModifiers() {
        return this.modifiers;
    }

    /**
     * The base value with the modifiers applied: first the added numbers, then the percentages of
     * that sum, then each multiplier.
     */
    public double getFinalValue() {
        double sum = this.baseValue;
        for (WrappedAttributeModifier modifier : this.modifiers) {
            if (modifier.getOperation() == WrappedAttributeModifier.Operation.ADD_NUMBER) {
                sum += modifier.getAmount();
            }
        }
        double value = sum;
        for (WrappedAttributeModifier modifier : this.modifiers) {
            if (modifier.getOperation() == WrappedAttributeModifier.Operation.MULTIPLY_PERCENTAGE) {
                value += sum * modifier.getAmount();
            }
        }
        for (WrappedAttributeModifier modifier : this.modifiers) {
            if (modifier.getOperation() == WrappedAttributeModifier.Operation.ADD_PERCENTAGE) {
                value *= 1.0 + modifier.getAmount();
            }
        }
        return value;
    }

    public static class Builder {
        private String attributeKey;
        private double baseValue;
        /**
         * Unlike ProtocolLib's builder, this one has no modifiers setter, so every built attribute
         * has no modifiers and getFinalValue returns the base value.
         */
        private Collection<WrappedAttributeModifier> modifiers = Collections.emptyList();

        private Builder() {
        }

        public Builder attributeKey(String attributeKey) {
            this.attributeKey = attributeKey;
            return this;
        }

        public Builder baseValue(double baseValue) {
            this.baseValue = baseValue;
            return this;
        }

        public WrappedAttribute build() {
            return new WrappedAttribute(this);
        }
    }
}
