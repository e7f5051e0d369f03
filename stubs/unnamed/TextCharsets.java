// Stand-in for kotlin.text.Charsets (renamed); kotlin-stdlib's charsets.
package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class TextCharsets {
    public static final Charset UTF_8 = Charsets.UTF_8;
    public static final Charset DEFAULT = Charsets.UTF_8;
    public static final Charset PRIMARY = Charsets.UTF_8;
    public static final Charset SECONDARY = Charsets.UTF_8;

    private TextCharsets() {
    }
}
