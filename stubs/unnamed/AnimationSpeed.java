// Stand-in for Compose material3's MotionSchemeKeyTokens (renamed): the speeds of the theme's motion scheme.
package unnamed;

public enum AnimationSpeed {
    FastEffects(150),
    FastSpatial(350),
    SlowEffects(300);

    /** About how long the motion of this speed takes (MathUtil.specFor makes a spring that settles in it). */
    public final int durationMillis;

    AnimationSpeed(int durationMillis) {
        this.durationMillis = durationMillis;
    }
}
