// Stand-in for kotlin.text.Charsets (renamed, short name): a = UTF_8.
package unnamed;

import java.nio.charset.Charset;

public final class ey {
    public static final Charset a = kotlin.text.Charsets.UTF_8;

    private ey() {
    }
}
