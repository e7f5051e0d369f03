// Stand-in for Compose animation's default enter/exit specs (renamed): springs without bounce at medium-low stiffness, settling within one pixel of size or offset.
package unnamed;

public final class TransitionDefaults {
    public static final MotionSpec DEFAULT_MOTION_SPEC = new FloatRangeSpec(1f, 400f, new TimeValue(OffsetMath.pack(1, 1)));
    public static final MotionSpec DEFAULT_SHIFT_SPEC = new FloatRangeSpec(1f, 400f, new PackedPoint(OffsetMath.pack(1, 1)));

    private TransitionDefaults() {
    }
}
