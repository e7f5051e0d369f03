// Stand-in for Compose material3's TextField derivedStateOf calculations (renamed; kind 0: showPlaceholder, kind 1: showPrefixSuffix).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DerivedReader implements Function0 {
    public final StateHolder alpha;
    public final byte kind;

    public DerivedReader(StateHolder alpha, byte kind) {
        this.alpha = alpha;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
            case 1:
                // Shown while the animated alpha is above 0.
                return (Float) alpha.getValue() > 0f;
            default:
                throw new IllegalStateException("DerivedReader kind " + kind);
        }
    }
}
