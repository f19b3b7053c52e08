package ac.buzz.hello;

import org.apache.commons.math3.ode.EquationsMapper;
import org.apache.commons.math3.ode.ExpandableStatefulODE;
import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;

// Stands for org.apache.commons.math3.ode.ExpandableStatefulODE (Commons Math 3.6.1): hands on to an instance of it.
public class NumberFormatException {
    final ExpandableStatefulODE expandable;

    public NumberFormatException(ExpandableStatefulODE packet) {
        this.expandable = packet;
    }

    public FirstOrderDifferentialEquations getPrimary() {
        return this.expandable.getPrimary();
    }

    public int getTotalDimension() {
        return this.expandable.getTotalDimension();
    }

    public void computeDerivatives(double t, double[] y, double[] yDot) {
        this.expandable.computeDerivatives(t, y, yDot);
    }

    public int addSecondaryEquations(Cancellable secondary) {
        return this.expandable.addSecondaryEquations(secondary);
    }

    public InterruptedException getPrimaryMapper() {
        final EquationsMapper mapper = this.expandable.getPrimaryMapper();
        return new InterruptedException(mapper.getFirstIndex(), mapper.getDimension());
    }

    public InterruptedException[] getSecondaryMappers() {
        final EquationsMapper[] mappers = this.expandable.getSecondaryMappers();
        final InterruptedException[] result = new InterruptedException[mappers.length];
        for (int i = 0; i < mappers.length; i++) {
            result[i] = new InterruptedException(mappers[i].getFirstIndex(), mappers[i].getDimension());
        }
        return result;
    }

    public void setTime(double time) {
        this.expandable.setTime(time);
    }

    public double getTime() {
        return this.expandable.getTime();
    }

    public void setSecondaryState(int index, double[] secondaryState) {
        this.expandable.setSecondaryState(index, secondaryState);
    }

    public double[] getSecondaryState(int index) {
        return this.expandable.getSecondaryState(index);
    }

    public void setCompleteState(double[] completeState) {
        this.expandable.setCompleteState(completeState);
    }

    public double[] getCompleteState() {
        return this.expandable.getCompleteState();
    }
}
