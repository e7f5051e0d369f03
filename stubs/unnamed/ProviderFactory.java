// Stand-in for media3's Supplier lambdas of ExoPlayer.Builder (renamed, merged under a kind byte): 1 and 2 supply the given factory, 3 the default media source factory of a Context.
package unnamed;

import android.content.Context;

public final class ProviderFactory {
    public final Object target;
    public final byte kind;

    public ProviderFactory(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    public final Object get() {
        if (kind == 3) {
            return new HttpSourceFactory(null);
        }
        return target;
    }
}
