// Stand-in for kotlinx.coroutines' internal marker symbols (renamed, obfuscated); kotlinx's own Symbol class. Also Compose's failed emoji load state (emojiLoadFailed).
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public final class r02 {
    /** StateFlow's NONE: a slot taken by a collector with nothing pending. */
    public static final Symbol NONE = new Symbol("NONE");
    /** Compose's emoji load state once loading failed: false for good (ImmutableBool). */
    public static final ImmutableBool emojiLoadFailed = new ImmutableBool(false);

    private r02() {
    }
}
