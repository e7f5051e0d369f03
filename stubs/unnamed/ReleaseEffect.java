// Stand-in for Compose foundation's DisposableEffect bodies (renamed, kind 19: LazyLayoutPinnableItem's onDispose { item.onDisposed() }).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ReleaseEffect implements Function1 {
    private final PinnableItem item;
    public final byte kind;

    public ReleaseEffect(PinnableItem item, byte kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        switch (kind) {
            case 19:
                return (DisposableEffectResult) item::onDisposed;
            // Only kind 19 has a body in this stub; every other kind throws IllegalStateException.
            default:
                throw new IllegalStateException("ReleaseEffect kind " + kind);
        }
    }
}
