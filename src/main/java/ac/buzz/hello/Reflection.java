package ac.buzz.hello;

public class Reflection {
    /**
     * Holds static factories only, so it cannot be instantiated.
     */
    private Reflection() {

    }

    public static Reflected packet(WrappedEnumRecipePotion permutation,
                                              double admitance,
                                              double humidity) {
        // Both two-argument forms wrap the event around a default kernel, built from KillAura(0.0)
        // with both noises at 0.0.
        return packet(new PrepareItemCraftEvent(permutation, admitance, humidity), packet(new KillAura(0.0), 0.0, 0.0));
    }

    public static Reflected packet(double admitance,
                                              double humidity) {
        return packet(new PrepareItemCraftEvent(admitance, humidity), packet(new KillAura(0.0), 0.0, 0.0));
    }

    public static Reflected packet(TranslatableText weightFunction,
                                              double kernelNoise,
                                              double observationNoise) {
        return new Injector(kernelNoise, weightFunction, observationNoise);
    }

    /**
     * Combines a state transition with an existing kernel.
     */
    public static Reflected packet(VehicleEnterEvent stateTransition, Reflected kernel) {
        return new Provider(kernel, stateTransition);
    }
}
