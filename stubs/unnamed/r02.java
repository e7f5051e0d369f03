// Stand-in for kotlinx.coroutines' internal marker symbols (renamed, obfuscated); kotlinx's own Symbol class.
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public final class r02 {
    /** StateFlow's NONE: a slot taken by a collector with nothing pending. */
    public static final Symbol x = new Symbol("NONE");

    private r02() {
    }
}
