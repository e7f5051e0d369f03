// Stand-in for Compose ui.graphics' Path() factory (renamed): a new empty AndroidPath.
package unnamed;

public final class PaintFactory {
    private PaintFactory() {
    }

    public static PathHandle create() {
        return new PathHandle();
    }
}
