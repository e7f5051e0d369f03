// Stand-in for kotlin.text's trimIndent (renamed); hands on to kotlin-stdlib.
package unnamed;

import kotlin.text.StringsKt;

public final class Indent {
    private Indent() {
    }

    public static String trimIndent(String text) {
        return StringsKt.trimIndent(text);
    }
}
