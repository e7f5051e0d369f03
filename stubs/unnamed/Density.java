// Stand-in for Compose ui.unit's Density (renamed): dp and sp to pixels.
package unnamed;

public interface Density {
    float getDensity();

    float getFontScale();

    /** dp to whole pixels (Compose's Dp.roundToPx); an infinite size stays Integer.MAX_VALUE. */
    default int toPx(float dp) {
        float px = dp * getDensity();
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }

    /** dp to pixels, unrounded (Compose's Dp.toPx), under the name ContentPainter calls. */
    default float fontScale(float dp) {
        return dp * getDensity();
    }

    /** sp to pixels. */
    default float spToPx(float sp) {
        return sp * getFontScale() * getDensity();
    }
}
