// Stand-in for kotlin.text.RegexOption (renamed holder, short name); the values are kotlin-stdlib's own options.
package unnamed;

import kotlin.text.RegexOption;

public final class iu2 {
    public static final RegexOption IGNORE_CASE = RegexOption.IGNORE_CASE;
    public static final RegexOption DOT_MATCHES_ALL = RegexOption.DOT_MATCHES_ALL;

    private iu2() {
    }
}
