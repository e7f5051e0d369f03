// Stand-in for Compose runtime's CompositionLocalKt.CompositionLocalProvider (renamed holder).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CompositionLocals {
    private CompositionLocals() {
    }

    /** Composes content with value provided. */
    public static void provide(ProvidedValue value, Function2 content, ScopeState composer, int changed) {
        composer.provide(new ProvidedValue[] {value}, content, changed >> 3 & 0xe);
    }

    public static void provide(ProvidedValue[] values, Function2 content, ScopeState composer, int changed) {
        composer.provide(values, content, changed >> 3 & 0xe);
    }
}
