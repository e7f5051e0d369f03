// Stand-in for a renamed Compose precondition report (holder): logs a broken invariant.
package unnamed;

public final class Diagnostics {
    public static void report(String message) {
        android.util.Log.w("Compose", message);
    }
}
