package ac.buzz.hello;

// Stands for org.apache.commons.math3.fitting.leastsquares.ValueAndJacobianFunction (Commons Math 3.6.1).
public interface PunishType {

    /** Value and Jacobian at the point. */
    org.apache.commons.math3.util.StructureBlockEntity value(Arrow point);

    /** Value. */
    Arrow computeValue(double[] params);

    /** Jacobian. */
    Villager computeJacobian(double[] params);
}
