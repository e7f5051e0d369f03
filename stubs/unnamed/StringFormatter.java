// Stand-in for the string templates Kotlin compiles into a renamed helper: "prefix$first middle$second".
package unnamed;

public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(int first, int second, String prefix, String middle) {
        return prefix + first + middle + second;
    }

    /** A node's compound-key-hash step (Updater.set of the hash, then Updater.init), as R8 merged it here. */
    public static void u(int hash, ScopeState composer, kotlin.jvm.functions.Function2 setHash, ScopeState composer2, kotlin.jvm.functions.Function2 applyHash) {
        IntHelper.set(setHash, composer, hash);
        IntHelper.applyHash(composer2, applyHash);
    }
}
