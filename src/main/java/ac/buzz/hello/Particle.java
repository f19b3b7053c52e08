package ac.buzz.hello;

// Stands for org.apache.commons.math3.complex.ComplexField.LazyHolder (Commons Math 3.6.1), which is not public.
class Particle {
    /**
     * Built when Particle is first used, not when the package loads.
     */
    static final NamespacedKey INSTANCE = new NamespacedKey();
}
