// Stand-in for a Kotlin string template's concatenation (renamed): prefix then number, e.g. "#2".
package unnamed;

public final class ConcatFormatter {
    private ConcatFormatter() {
    }

    public static String formatIndex(int index, String prefix) {
        return prefix + index;
    }
}
