package ac.buzz.hello;

import org.apache.commons.math3.util.CommandBlockEntity;

/**
 * Each override only adds instance-level synchronization and delegates to the parent, so calls on
 * one object run one at a time.
 */
public class WrappedGrindstoneRecipe extends WrappedStonecuttingRecipe {
    private static final long SERIAL_VERSION = 1909861009042253704L;

    public WrappedGrindstoneRecipe() {
    }

    /**
     * Copies state through the static packet, which locks both objects for the copy.
     */
    public WrappedGrindstoneRecipe(WrappedGrindstoneRecipe grindstone) {
        super();
        copy(grindstone, this);
    }

    @Override
    public synchronized WrappedBlastingRecipe motion() {
        return super.motion();
    }

    @Override
    public synchronized void packet(double value) {
        super.packet(value);
    }

    @Override
    public synchronized long violation() {
        return super.violation();
    }

    @Override
    public synchronized double material() {
        return super.material();
    }

    @Override
    public synchronized double block() {
        return super.block();
    }

    @Override
    public synchronized double nbt() {
        return super.nbt();
    }

    @Override
    public synchronized double location() {
        return super.location();
    }

    @Override
    public synchronized double entity() {
        return super.entity();
    }

    @Override
    public synchronized double distance() {
        return super.distance();
    }

    @Override
    public synchronized double player() {
        return super.player();
    }

    @Override
    public synchronized double packet() {
        return super.packet();
    }

    @Override
    public synchronized double vector() {
        return super.vector();
    }

    @Override
    public synchronized double effect() {
        return super.effect();
    }

    @Override
    public synchronized String toString() {
        return super.toString();
    }

    @Override
    public synchronized void task() {
        super.task();
    }

    /**
     * Only this object's monitor is held; o is not locked while it is compared.
     */
    @Override
    public synchronized boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public synchronized int hashCode() {
        return super.hashCode();
    }

    @Override
    public synchronized WrappedSmokerRecipe controller() {
        return super.controller();
    }

    @Override
    public synchronized void packet(WrappedSmokerRecipe recipe) {
        super.packet(recipe);
    }

    @Override
    public synchronized WrappedSmokerRecipe version() {
        return super.version();
    }

    @Override
    public synchronized void nbt(WrappedSmokerRecipe recipe) {
        super.nbt(recipe);
    }

    @Override
    public synchronized WrappedSmokerRecipe state() {
        return super.state();
    }

    @Override
    public synchronized void vector(WrappedSmokerRecipe recipe) {
        super.vector(recipe);
    }

    @Override
    public synchronized WrappedSmokerRecipe phase() {
        return super.phase();
    }

    @Override
    public synchronized void violation(WrappedSmokerRecipe recipe) {
        super.violation(recipe);
    }

    @Override
    public synchronized WrappedSmokerRecipe mode() {
        return super.mode();
    }

    @Override
    public synchronized void location(WrappedSmokerRecipe recipe) {
        super.location(recipe);
    }

    @Override
    public synchronized WrappedSmokerRecipe action() {
        return super.action();
    }

    @Override
    public synchronized void material(WrappedSmokerRecipe recipe) {
        super.material(recipe);
    }

    @Override
    public synchronized WrappedSmokerRecipe status() {
        return super.status();
    }

    @Override
    public synchronized void distance(WrappedSmokerRecipe recipe) {
        super.distance(recipe);
    }

    @Override
    public synchronized WrappedSmokerRecipe fluid() {
        return super.fluid();
    }

    @Override
    public synchronized void motion(WrappedSmokerRecipe recipe) {
        super.motion(recipe);
    }

    /**
     * Returns a fresh copy. The monitor is re-entered inside packet, which Java allows for the
     * thread that already holds it.
     */
    public synchronized WrappedGrindstoneRecipe identifier() {
        WrappedGrindstoneRecipe result = new WrappedGrindstoneRecipe();
        copy(this, result);
        return result;
    }

    /**
     * Both monitors are held, src first, so neither object changes during the copy. When src and
     * dest are the same object, the nested lock is reentrant and does not block.
     */
    public static void copy(WrappedGrindstoneRecipe src, WrappedGrindstoneRecipe dest) {
        CommandBlockEntity.checkNotNull(src);
        CommandBlockEntity.checkNotNull(dest);
        synchronized (src) {
            synchronized (dest) {
                WrappedStonecuttingRecipe.copy(src, dest);
            }
        }
    }

    /**
     * Not synchronized itself; identifier takes the lock.
     */
    @Override
    public WrappedStonecuttingRecipe properties() {
        return identifier();
    }
}
