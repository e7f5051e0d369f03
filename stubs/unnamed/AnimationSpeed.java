// Stand-in for Compose material3's MotionSchemeKeyTokens (renamed): the speeds of the theme's motion scheme.
package unnamed;

public enum AnimationSpeed {
    FastEffects(150),
    FastSpatial(350),
    SlowEffects(300);

    /** The duration the stand-in's tweens take for this speed. */
    public final int durationMillis;

    AnimationSpeed(int durationMillis) {
        this.durationMillis = durationMillis;
    }
}
