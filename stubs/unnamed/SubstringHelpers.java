// Stand-in for kotlin.text.StringsKt's substringBefore and substringAfterLast with the string itself as missingDelimiterValue (renamed); hands on to kotlin-stdlib.
package unnamed;

import kotlin.text.StringsKt;

public final class SubstringHelpers {
    private SubstringHelpers() {
    }

    /** substringBefore(String, char). */
    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** substringAfterLast(String, char): the whole string when the char is absent. */
    public static String substringAfterLast(String text, char delimiter) {
        return StringsKt.substringAfterLast(text, delimiter, text);
    }
}
