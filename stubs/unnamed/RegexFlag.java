// Stand-in for kotlin.text.RegexOption (renamed holder); the values are kotlin-stdlib's own options.
package unnamed;

import kotlin.text.RegexOption;

public final class RegexFlag {
    public static final RegexOption IGNORE_CASE = RegexOption.IGNORE_CASE;

    private RegexFlag() {
    }
}
