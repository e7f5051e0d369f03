package unnamed;

import java.io.File;

import kotlin.jvm.functions.Function1;

/** One-argument lambdas (merged, chosen by kind). Kind 2: is the walked path a regular file. Kind 21: ignores its argument. */
public final class WalkOptions implements Function1 {
    public final byte kind;

    public WalkOptions(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 1:
                // Sequence.filterIndexed's unwrap (GuideRefreshTask kind 6): the IndexedValue's value.
                return ((kotlin.collections.IndexedValue) arg).getValue();
            case 2:
                return ((File) arg).isFile();
            case 21:
                // The onComplete of ChatActions' pending .torrent import: the result is not used.
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("WalkOptions kind " + this.kind);
        }
    }
}
