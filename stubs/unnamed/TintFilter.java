// Stand-in for Compose ui.graphics' BlendModeColorFilter (ColorFilter.tint, renamed): a color and the blend mode it is applied with (5 is SrcIn).
package unnamed;

public final class TintFilter {
    public final int blendMode;
    public final long color;

    public TintFilter(int blendMode, long color) {
        this.blendMode = blendMode;
        this.color = color;
    }

    /** The android filter: the color over what is drawn, kept where it is drawn (SrcIn). */
    public android.graphics.ColorFilter toFilter() {
        return new android.graphics.PorterDuffColorFilter(ColorOps.toArgb(color), android.graphics.PorterDuff.Mode.SRC_IN);
    }
}
