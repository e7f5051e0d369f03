// Stand-in for Compose ui.graphics.vector's VectorKt defaults (renamed holder): DefaultFillType.
package unnamed;

public final class Defaults2 {
    /** PathFillType.NonZero. */
    public static final int fillType = 0;

    private Defaults2() {
    }
}
