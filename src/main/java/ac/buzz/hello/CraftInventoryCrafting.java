package ac.buzz.hello;

// Stands for org.apache.commons.math3.ode.sampling.StepInterpolator (Commons Math 3.6.1), used as a type;
// DoubleHandle.Interpolator shows an implementation to the real integrators as one.
public interface CraftInventoryCrafting extends java.io.Externalizable {
}
