// Stand-in for Compose material3's CheckDrawingCache (renamed): the check mark's full path, its measure and the drawn part.
package unnamed;

public final class PathSet {
    public final PathHandle fullPath = new PathHandle();
    public final MeasureHandle measureHandle = new MeasureHandle();
    public final PathHandle outPath = new PathHandle();
}
