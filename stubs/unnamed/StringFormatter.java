// Stand-in for the string templates Kotlin compiles into a renamed helper: "prefix$first middle$second".
package unnamed;

public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(int first, int second, String prefix, String middle) {
        return prefix + first + middle + second;
    }
}
