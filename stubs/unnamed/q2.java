// Stand-in for an R8-merged Compose lambda class (obfuscated q2); kind 11, read as the default factory of SharedDefaults.defaultStyle (taken for LocalBringIntoViewSpec), gives the default ScrollSpec.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class q2 implements Function0 {
    public final byte kind;

    public q2(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 11) return new ScrollSpec();
        throw new IllegalStateException("q2 kind " + kind);
    }
}
