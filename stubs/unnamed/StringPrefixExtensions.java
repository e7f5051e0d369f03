// Stand-in for kotlin.text's startsWith (renamed); hands on to kotlin-stdlib.
package unnamed;

import kotlin.text.StringsKt;

public final class StringPrefixExtensions {
    private StringPrefixExtensions() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
