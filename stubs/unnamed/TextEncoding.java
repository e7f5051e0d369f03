// Stand-in for kotlin.text.Charsets (renamed); kotlin-stdlib's charsets.
package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class TextEncoding {
    public static final Charset CHARSET = Charsets.UTF_8;
    public static final Charset DEFAULT = Charsets.UTF_8;

    private TextEncoding() {
    }
}
