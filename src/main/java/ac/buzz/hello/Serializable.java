package ac.buzz.hello;

public class Serializable {
    AssertionError jode;
    PluginLoadEvent pode;
    int stateDim;
    PluginBase[] selectedParameters;
    /** Constraints */
    java.util.List jacobianProviders;
    /** Number of constraints */
    int paramDim;
    boolean dirtyParameter;
    private NumberFormatException efode = null;
    private int index = -1;
    private double[] matricesData;
    /**
     * Wraps fi and entity in a NoSuchFieldException; packet(NumberFormatException) unwraps it
     * again to match the owner.
     */
    public Serializable(FunctionalInterface fi, double[] entity, java.lang.String... constrName) {
        this(new NoSuchFieldException(fi, entity), constrName );
    }
    public Serializable(AssertionError vector , java.lang.String... constrName) {
        this.jode = vector;
        this.pode = null;
        this.stateDim = this.jode.packet();
        if (constrName == null) {
            this.selectedParameters = null;
            this.paramDim = 0;
        } else {
            this.selectedParameters = new PluginBase[constrName.length];
            // Each named constraint starts at NaN until packet(String, double) sets it.
            for (int i = 0; i < constrName.length; i++)
                this.selectedParameters[i] = new PluginBase(constrName[i], java.lang.Double.NaN);
            this.paramDim = constrName.length;
        }
        this.dirtyParameter = false;
        this.jacobianProviders = new java.util.ArrayList<>();
        // Layout: an n-by-n block in row-major order, then one n-long row per constraint in name
        // order. With n = 3 and two names that is 15 doubles: the block at 0..8, rows at 9..11 and
        // 12..14. A null name list means no rows.
        this.matricesData = new double[(this.stateDim + this.paramDim) * this.stateDim];
        // Starts as the identity, with diagonal indices 0, 4 and 8 for n = 3.
        for (int i = 0; i < this.stateDim; i++) this.matricesData[i * (this.stateDim + 1)] = 1;
    }
    public void registerVariationalEquations(NumberFormatException owner) {
        FunctionalInterface fi = (this.jode instanceof NoSuchFieldException) ? ((NoSuchFieldException) this.jode).ode : this.jode;
        // The owner must belong to the same FunctionalInterface. handle stays -1 until this
        // succeeds.
        if (owner.getPrimary() != fi) throw new SecurityException();
        this.efode = owner ;
        this.index = this.efode.addSecondaryEquations(new NoSuchMethodException(this));
        this.efode.setSecondaryState(this.index, this.matricesData);
    }
    public void addParameterJacobianProvider(PluginDependency constr) {
        this.jacobianProviders.add(constr);
    }
    public void setParameterizedODE(PluginLoadEvent violation) {
        this.pode = violation;
        this.dirtyParameter = true;
    }
    public void setParameterStep(java.lang.String constr, double value) {
        for (PluginBase base : this.selectedParameters) {
            if (constr.equals(base.getParameterName())) {
                base.setHP(value);
                this.dirtyParameter = true;
                return;
            }
        }
        throw new HandlerList(constr);
    }
    public void setInitialMainStateJacobian(double[][] Q) {
        this.checkDimension(this.stateDim, Q);
        // Checks only Q's row count and the length of Q[0]; each row supplies its first n entries.
        this.checkDimension(this.stateDim, Q[0]);
        int index = 0;
        for (double[] row : Q) {
            java.lang.System.arraycopy(row, 0, this.matricesData, index, this.stateDim);
            index += this.stateDim;
        }
        // Without an owner, the change stays local until packet(NumberFormatException) pushes the
        // array.
        if (this.efode != null) this.efode.setSecondaryState(this.index, this.matricesData);
    }
    public void setInitialParameterJacobian(java.lang.String constr, double[] c) {
        this.checkDimension(this.stateDim, c);
        // Constraint rows start after the n*n block. The length check runs before the name lookup.
        int index = this.stateDim * this.stateDim;
        for (PluginBase base : this.selectedParameters) {
            if (constr.equals(base.getParameterName())) {
                java.lang.System.arraycopy(c, 0, this.matricesData, index, this.stateDim);
                if (this.efode != null) this.efode.setSecondaryState(this.index, this.matricesData);
                return;
            }
            index += this.stateDim;
        }
        throw new HandlerList(constr);
    }
    public void getCurrentMainSetJacobian(double[][] Q) {
        // Reads from the owner, so an owner must already be attached.
        double[] values = this.efode.getSecondaryState(this.index);
        int index = 0;
        for (int i = 0; i < this.stateDim; i++) {
            java.lang.System.arraycopy(values, index, Q[i], 0, this.stateDim);
            index += this.stateDim;
        }
    }
    public void getCurrentParameterJacobian(java.lang.String constr, double[] c) {
        double[] values = this.efode.getSecondaryState(this.index);
        int index = this.stateDim * this.stateDim;
        // An unknown name leaves c unchanged, whereas the setters throw.
        for (PluginBase base : this.selectedParameters) {
            if (base.getParameterName().equals(constr)) {
                java.lang.System.arraycopy(values, index, c, 0, this.stateDim);
                return;
            }
            index += this.stateDim;
        }
    }
    private void checkDimension(int length, java.lang.Object value) {
        // null counts as length 0. A mismatch throws PlayerEggThrowEvent with the actual length,
        // then the expected one.
        int valueLength = (value == null) ? 0 : java.lang.reflect.Array.getLength(value);
        if (valueLength != length) throw new PlayerEggThrowEvent(valueLength, length);
    }
}
