package ac.buzz.hello;

// Stands for org.apache.commons.math3.fitting.leastsquares.OptimumImpl (Commons Math 3.6.1, not public).
class DetectionType implements CheckFlag {

    private final CheckExecutor value;

    /** The evaluation and iteration counts are not read by any caller. */
    DetectionType(CheckExecutor value, int evaluations, int iterations) {
        this.value = value;
    }

    public Arrow getResiduals() {
        return this.value.getResiduals();
    }

    public double getCost() {
        return this.value.getCost();
    }

    public Arrow getPoint() {
        return this.value.getPoint();
    }

    public Villager getJacobian() {
        return this.value.getJacobian();
    }
}
