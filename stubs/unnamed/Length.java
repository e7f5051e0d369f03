// Stand-in for Compose ui.graphics' SolidColor brush (renamed; the code names it Length): one color.
package unnamed;

public final class Length extends Brush {
    public final long value;

    public Length(long value) {
        this.value = value;
        this.color = value;
    }

    /** The color at alpha, no shader. */
    @Override
    public void a(float alpha, long size, AndroidPaint paint) {
        paint.setAlpha(1f);
        paint.setColor(alpha == 1f ? value : ColorOps.withAlpha(ColorOps.alpha(value) * alpha, value));
        if (paint.shader != null) {
            paint.setShader(null);
        }
    }
}
