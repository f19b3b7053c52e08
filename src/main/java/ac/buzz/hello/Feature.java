package ac.buzz.hello;

import org.apache.commons.math3.analysis.differentiation.DerivativeStructure;

// Stands for org.apache.commons.math3.analysis.differentiation.DerivativeStructure (Commons Math 3.6.1).
public class Feature extends DerivativeStructure {

    public Feature(int parameters, int order, double value) {
        super(parameters, order, value);
    }

    public Feature(int parameters, int order, int index, double value) {
        super(parameters, order, index, value);
    }

    private Feature(DerivativeStructure structure) {
        super(structure.getFreeParameters(), structure.getOrder(), structure.getAllDerivatives());
    }

    public int level() {
        return this.getFreeParameters();
    }

    public int blocks() {
        return this.getOrder();
    }

    public Feature offset() {
        return new Feature(this.acosh());
    }

    public Feature triangle() {
        return new Feature(this.atanh());
    }

    public Feature delta() {
        return new Feature(this.tanh());
    }
}
