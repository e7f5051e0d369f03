// Stand-in for Compose animation-core's animateValueAsState for Dp (renamed holder): a state holding the animated DpValue.
package unnamed;

public final class SpringSupport {
    private SpringSupport() {
    }

    public static StateHolder animate(DpValue target, Object converter, FloatRangeSpec spec, Object finishedListener,
            String label, ScopeState composer, int changed) {
        float current = (Float) Animations.animateFloatAsState(target.value, spec.durationMillis(), composer).getValue();
        return MathUtil.updatedState(new DpValue(current), composer);
    }
}
