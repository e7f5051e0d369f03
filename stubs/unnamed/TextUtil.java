// Stand-in for kotlin.io's Reader.readText (renamed); hands on to kotlin-stdlib.
package unnamed;

import java.io.Reader;

public final class TextUtil {
    private TextUtil() {
    }

    public static String readText(Reader reader) throws java.io.IOException {
        return kotlin.io.TextStreamsKt.readText(reader);
    }
}
