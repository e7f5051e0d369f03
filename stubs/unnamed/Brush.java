// Stand-in for Compose ui.graphics' Brush (renamed): what fills or strokes a shape; Length (SolidColor) is the one kind here.
package unnamed;

public abstract class Brush {
    /** The one color a SolidColor brush paints (its value), what a border tints with. */
    public long color;

    /** Brush.applyTo: sets paint up to draw with this brush at alpha over size (a packed Size). */
    public abstract void a(float alpha, long size, AndroidPaint paint);
}
