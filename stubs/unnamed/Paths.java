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

    /** The composable DispatchAction kind 0 restarts; no file of the app has it, so what it draws is unknown: it refuses. */
    public static void render(String text, boolean enabled, MutexHandle handle, ScopeState composer, int changed) {
        throw new IllegalStateException("Paths.render is not in this build");
    }
}
