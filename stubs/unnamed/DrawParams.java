// Stand-in for Compose ui.graphics.drawscope's CanvasDrawScope.DrawParams (renamed): density, layout direction, canvas and size of a draw pass; also the cache-build parameters a border reads (size, layout direction).
package unnamed;

public final class DrawParams {
    public DensityProvider density;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public DrawCanvas canvas;
    public long size;

    /** The packed size (BuildDrawCacheParams.size, under the name the border reads). */
    public long height() {
        return size;
    }

    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }
}
