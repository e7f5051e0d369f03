/*
 * Holds four nullable, publicly writable drawing objects (a bitmap, a canvas holder, a draw scope
 * and a border path) that start as null and are filled in from outside. Equality, hash and string
 * form are all built from these four fields, so two caches are equal only when every field
 * matches, and the hash changes whenever a field is reassigned.
 */
package unnamed;

public final class BorderCache {
    public BitmapImage imageBitmap = null;
    public CanvasHolder canvas = null;
    public CacheDrawer canvasDrawScope = null;
    public PaintCommand borderPath = null;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BorderCache)) {
            return false;
        }
        BorderCache otherCache = (BorderCache) other;
        return Checks.areEqual(imageBitmap, otherCache.imageBitmap) &&
               Checks.areEqual(canvas, otherCache.canvas) &&
               Checks.areEqual(canvasDrawScope, otherCache.canvasDrawScope) &&
               Checks.areEqual(borderPath, otherCache.borderPath);
    }

    @Override
    public final int hashCode() {
        // A null field adds 0, and the running total is multiplied by 31 before each later field
        // is added, so swapping two field values usually changes the hash.
        int result = imageBitmap == null ? 0 : imageBitmap.hashCode();
        result *= 31;
        result += canvas == null ? 0 : canvas.hashCode();
        result *= 31;
        result += canvasDrawScope == null ? 0 : canvasDrawScope.hashCode();
        result *= 31;
        result += borderPath == null ? 0 : borderPath.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "BorderCache(imageBitmap=" + imageBitmap + ", canvas=" + canvas +
               ", canvasDrawScope=" + canvasDrawScope + ", borderPath=" + borderPath + ")";
    }
}
