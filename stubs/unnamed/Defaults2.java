// Stand-in for Compose ui.graphics.vector's VectorKt defaults (renamed holder): DefaultFillType; also animation-core's updateTransition and Transition.animateValue.
package unnamed;

public final class Defaults2 {
    /** PathFillType.NonZero. */
    public static final int fillType = 0;

    /** A vector default that the vector group reads into a local it leaves unused. */
    public static final int DEFAULT = 0;

    private Defaults2() {
    }

    /** animation-core's updateTransition(targetState, label): the remembered transition, moved to targetState. */
    public static StateTransition updateTransition(Object targetState, String label, ScopeState composer, int changed, int defaults) {
        composer.startReplaceGroup(-1211010616);
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.VALUE) {
            remembered = new StateTransition(targetState);
            composer.updateRememberedValue(remembered);
        }
        StateTransition transition = (StateTransition) remembered;
        transition.moveTo(targetState);
        composer.end(false);
        return transition;
    }

    /**
     * animation-core's Transition.animateValue(converter, transitionSpec, label) { state -> value }: a state that starts at
     * initialValue and runs to each new targetValue over spec, interpolated through converter's vectors.
     */
    public static StateHolder animateValue(StateTransition transition, Object initialValue, Object targetValue, FloatRangeSpec spec, Converter converter,
            ScopeState composer, int changed) {
        composer.startReplaceGroup(-1669291410);
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.VALUE) {
            remembered = new StateTransition.Value(transition, initialValue);
            composer.updateRememberedValue(remembered);
        }
        StateTransition.Value value = (StateTransition.Value) remembered;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(value.target, targetValue)) {
            value.animateTo(targetValue, spec.durationMillis(), converter);
        }
        composer.end(false);
        return value.state;
    }
}
