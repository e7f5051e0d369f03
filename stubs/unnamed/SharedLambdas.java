// Stand-in for Compose animation's shared spec lambda of an enter/exit offset animation (renamed): every segment takes the default offset spec.
package unnamed;

public final class SharedLambdas {
    public static final Callback OFFSET_SPEC = segment -> TransitionDefaults.DEFAULT_SHIFT_SPEC;

    private SharedLambdas() {
    }
}
