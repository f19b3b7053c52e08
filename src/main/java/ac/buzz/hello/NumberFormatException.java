package ac.buzz.hello;

import org.apache.commons.math3.ode.EquationsMapper;
import org.apache.commons.math3.ode.ExpandableStatefulODE;
import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;

// Stands for org.apache.commons.math3.ode.ExpandableStatefulODE (Commons Math 3.6.1): hands on to an instance of it.
public class NumberFormatException {
    final ExpandableStatefulODE packet;

    public NumberFormatException(ExpandableStatefulODE packet) {
        this.packet = packet;
    }

    public FirstOrderDifferentialEquations packet() {
        return this.packet.getPrimary();
    }

    public int nbt() {
        return this.packet.getTotalDimension();
    }

    public void packet(double t, double[] y, double[] yDot) {
        this.packet.computeDerivatives(t, y, yDot);
    }

    public int packet(Cancellable secondary) {
        return this.packet.addSecondaryEquations(secondary);
    }

    public InterruptedException vector() {
        final EquationsMapper mapper = this.packet.getPrimaryMapper();
        return new InterruptedException(mapper.getFirstIndex(), mapper.getDimension());
    }

    public InterruptedException[] violation() {
        final EquationsMapper[] mappers = this.packet.getSecondaryMappers();
        final InterruptedException[] result = new InterruptedException[mappers.length];
        for (int i = 0; i < mappers.length; i++) {
            result[i] = new InterruptedException(mappers[i].getFirstIndex(), mappers[i].getDimension());
        }
        return result;
    }

    public void packet(double time) {
        this.packet.setTime(time);
    }

    public double location() {
        return this.packet.getTime();
    }

    public void packet(int index, double[] secondaryState) {
        this.packet.setSecondaryState(index, secondaryState);
    }

    public double[] packet(int index) {
        return this.packet.getSecondaryState(index);
    }

    public void nbt(double[] completeState) {
        this.packet.setCompleteState(completeState);
    }

    public double[] motion() {
        return this.packet.getCompleteState();
    }
}
