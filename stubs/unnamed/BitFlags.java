// Stand-in for media3's FlagSet (renamed): a set of int flags.
package unnamed;

import android.util.SparseBooleanArray;

public final class BitFlags {
    public final SparseBooleanArray flags;

    public BitFlags(SparseBooleanArray flags) {
        this.flags = flags;
    }
}
