// Stand-in for androidx.compose.ui.platform.AndroidCompositionLocals_androidKt: LocalContext (field b, as the code reads it).
package androidx.compose.ui.platform;

import unnamed.LocalKey;

public final class AndroidCompositionLocals_androidKt {
    /** LocalContext: the host view's Context. */
    public static final LocalKey b = new LocalKey(() -> {
        throw new IllegalStateException("CompositionLocal LocalContext not present");
    });

    private AndroidCompositionLocals_androidKt() {
    }

    public static LocalKey getLocalContext() {
        return b;
    }
}
