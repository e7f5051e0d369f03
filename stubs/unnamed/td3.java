// Stand-in for kotlin.text.StringsKt (renamed, short name); hands on to kotlin-stdlib.
package unnamed;

import kotlin.text.StringsKt;

public final class td3 {
    private td3() {
    }

    /** trim(CharSequence). */
    public static CharSequence X0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** trimEnd(String, vararg chars). */
    public static String Z0(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    /** contains(CharSequence, Char). */
    public static boolean w0(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }
}
