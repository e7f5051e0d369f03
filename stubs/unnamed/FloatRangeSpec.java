// Stand-in for Compose animation-core's FiniteAnimationSpec (renamed): here a tween of a fixed duration.
package unnamed;

public final class FloatRangeSpec {
    public final int durationMillis;

    public FloatRangeSpec(int durationMillis) {
        this.durationMillis = durationMillis;
    }
}
