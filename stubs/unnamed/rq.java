// Stand-in for androidx.window's log tag holder (renamed).
package unnamed;

public final class rq {
    public static final String b = "WindowMetricsCalculator";

    private rq() {
    }
}
