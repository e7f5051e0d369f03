// Stand-in for Compose ui.graphics' Path() factory and its NaN-rectangle check (renamed holder): the path is an AndroidPath under the name PaintCommand.
package unnamed;

public final class Paths {
    /** A new empty path. */
    public static PaintCommand create() {
        return new PaintCommand.PathCommand();
    }

    /** throwIllegalStateException(message). */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
