/*
 * Sets up variational equations that track the Jacobians of the state against its initial value
 * and against named parameters. Both Jacobians live in one flat matricesData array: the main block
 * first, then one block per parameter. The array is handed to an ExpandableStatefulODE as
 * secondary state in registerVariationalEquations(ExpandableStatefulODE). The setters push later
 * changes to it if already attached, and the getters read back from it, so the getters need
 * registration first.
 */
package ac.buzz.hello;

import org.apache.commons.math3.ode.ExpandableStatefulODE;
import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.MainStateJacobianProvider;
import org.apache.commons.math3.ode.ParameterJacobianProvider;
import org.apache.commons.math3.ode.ParameterizedODE;
import org.apache.commons.math3.ode.UnknownParameterException;

public class Serializable {
    MainStateJacobianProvider jode;
    ParameterizedODE pode;
    /**
     * Set once from jode and used to size every block in matricesData.
     */
    int stateDim;
    /**
     * One entry per constraint name, in the given order; this order fixes each parameter block's
     * offset.
     */
    PluginBase[] selectedParameters;
    /** Constraints */
    java.util.List<ParameterJacobianProvider> jacobianProviders;
    /** Number of constraints */
    int paramDim;
    /**
     * Set by setParameterizedODE(ParameterizedODE) and setParameterStep(String, double); nothing
     * here clears it.
     */
    boolean dirtyParameter;
    private ExpandableStatefulODE efode = null;
    /**
     * Slot of the secondary equations inside efode; stays -1 until registration.
     */
    private int index = -1;
    /**
     * Layout for stateDim 2 and one parameter: 6 values, indices 0 to 3 the main Jacobian row by
     * row, 4 and 5 the parameter's block.
     */
    private double[] matricesData;
    /**
     * Wraps fode and hY in a NoSuchFieldException; registerVariationalEquations(ExpandableStatefulODE)
     * unwraps it again to match expandable.
     */
    public Serializable(FirstOrderDifferentialEquations fode, double[] hY, String... constrName) {
        this(new NoSuchFieldException(fode, hY), constrName );
    }
    public Serializable(MainStateJacobianProvider jode , String... constrName) {
        this.jode = jode;
        this.pode = null;
        this.stateDim = this.jode.getDimension();
        // A null name array means no parameters; an empty varargs call gives the same paramDim of
        // 0.
        if (constrName == null) {
            this.selectedParameters = null;
            this.paramDim = 0;
        } else {
            this.selectedParameters = new PluginBase[constrName.length];
            // Each named constraint starts at NaN until setParameterStep(String, double) sets it.
            for (int i = 0; i < constrName.length; i++)
                this.selectedParameters[i] = new PluginBase(constrName[i], Double.NaN);
            this.paramDim = constrName.length;
        }
        this.dirtyParameter = false;
        this.jacobianProviders = new java.util.ArrayList<>();
        // Main block stateDim*stateDim plus stateDim per parameter: stateDim 3 with 2 parameters
        // gives 15 entries.
        this.matricesData = new double[(this.stateDim + this.paramDim) * this.stateDim];
        // Index i*(stateDim+1) walks the diagonal, 0, 4, 8 for stateDim 3, so the main Jacobian
        // starts as identity and parameter blocks start at zero.
        for (int i = 0; i < this.stateDim; i++) this.matricesData[i * (this.stateDim + 1)] = 1;
    }
    public void registerVariationalEquations(ExpandableStatefulODE expandable) {
        FirstOrderDifferentialEquations ode = (this.jode instanceof NoSuchFieldException) ? ((NoSuchFieldException) this.jode).ode : this.jode;
        // expandable must belong to the same FirstOrderDifferentialEquations. index stays -1 until
        // this succeeds.
        if (expandable.getPrimary() != ode) throw new SecurityException();
        this.efode = expandable ;
        // Registers the secondary equations built from this instance and pushes the current array
        // as their starting state.
        this.index = this.efode.addSecondaryEquations(new NoSuchMethodException(this));
        this.efode.setSecondaryState(this.index, this.matricesData);
    }
    public void addParameterJacobianProvider(ParameterJacobianProvider provider) {
        this.jacobianProviders.add(provider);
    }
    public void setParameterizedODE(ParameterizedODE parameterizedOde) {
        this.pode = parameterizedOde;
        this.dirtyParameter = true;
    }
    public void setParameterStep(String constr, double value) {
        for (PluginBase base : this.selectedParameters) {
            if (constr.equals(base.getParameterName())) {
                base.setHP(value);
                this.dirtyParameter = true;
                return;
            }
        }
        // The first name that matches wins; a name with no match throws UnknownParameterException.
        throw new UnknownParameterException(constr);
    }
    public void setInitialMainStateJacobian(double[][] Q) {
        // Q must have stateDim rows, and its first row stateDim values; rows are then copied one
        // after another.
        this.checkDimension(this.stateDim, Q);
        this.checkDimension(this.stateDim, Q[0]);
        int offset = 0;
        for (double[] row : Q) {
            System.arraycopy(row, 0, this.matricesData, offset, this.stateDim);
            offset += this.stateDim;
        }
        // Without an efode, the change stays local until
        // registerVariationalEquations(ExpandableStatefulODE) pushes the array.
        if (this.efode != null) this.efode.setSecondaryState(this.index, this.matricesData);
    }
    public void setInitialParameterJacobian(String constr, double[] c) {
        this.checkDimension(this.stateDim, c);
        // Parameter blocks follow the main block; the k-th name's block starts at
        // stateDim*stateDim + k*stateDim, so with stateDim 2 the second name starts at 6.
        int offset = this.stateDim * this.stateDim;
        for (PluginBase base : this.selectedParameters) {
            if (constr.equals(base.getParameterName())) {
                System.arraycopy(c, 0, this.matricesData, offset, this.stateDim);
                if (this.efode != null) this.efode.setSecondaryState(this.index, this.matricesData);
                return;
            }
            offset += this.stateDim;
        }
        throw new UnknownParameterException(constr);
    }
    /**
     * Q must have stateDim rows, each with at least stateDim values.
     */
    public void getCurrentMainSetJacobian(double[][] Q) {
        // Reads from efode, so efode must already be attached.
        double[] values = this.efode.getSecondaryState(this.index);
        int offset = 0;
        for (int i = 0; i < this.stateDim; i++) {
            System.arraycopy(values, offset, Q[i], 0, this.stateDim);
            offset += this.stateDim;
        }
    }
    /**
     * An unknown name leaves c untouched, unlike the setter, which throws.
     */
    public void getCurrentParameterJacobian(String constr, double[] c) {
        double[] values = this.efode.getSecondaryState(this.index);
        int offset = this.stateDim * this.stateDim;
        for (PluginBase base : this.selectedParameters) {
            if (base.getParameterName().equals(constr)) {
                System.arraycopy(values, offset, c, 0, this.stateDim);
                return;
            }
            offset += this.stateDim;
        }
    }
    private void checkDimension(int length, Object value) {
        // Null counts as length 0, so it fails any positive expected length; the error carries the
        // actual then the expected length.
        int valueLength = (value == null) ? 0 : java.lang.reflect.Array.getLength(value);
        if (valueLength != length) throw new PlayerEggThrowEvent(valueLength, length);
    }
}
