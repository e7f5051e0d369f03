// Stand-in for Compose animation's animateColorAsState (renamed holder): a state holding the animated Color.
package unnamed;

public final class AnimationSupport {
    private AnimationSupport() {
    }

    public static StateHolder animateColor(long target, FloatRangeSpec spec, ScopeState composer) {
        long current = (Long) Animations.animateColorAsState(target, spec.durationMillis(), composer).getValue();
        return MathUtil.updatedState(new Color(current), composer);
    }
}
