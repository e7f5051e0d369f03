// Stand-in for Compose runtime's ProvidableCompositionLocal (renamed; staticCompositionLocalOf / compositionLocalOf).
package unnamed;

import kotlin.jvm.functions.Function0;

/** A composition local; also spelled dq0 in callers. Read it with ScopeState.consume. */
public class LocalKey {
    private final Function0 defaultFactory;
    /** 0 static, 1 dynamic: both re-read on every composition here. */
    public final byte kind;
    private Object defaultValue = EmptyMarker.VALUE;

    public LocalKey(Function0 defaultFactory, byte kind) {
        this.defaultFactory = defaultFactory;
        this.kind = kind;
    }

    public LocalKey(Function0 defaultFactory) {
        this(defaultFactory, (byte) 0);
    }

    synchronized Object defaultValue() {
        if (defaultValue == EmptyMarker.VALUE) {
            defaultValue = defaultFactory == null ? null : defaultFactory.invoke();
        }
        return defaultValue;
    }

    /** local provides value, for CompositionLocals.provide. */
    public final ProvidedValue provides(Object value) {
        return new ProvidedValue(this, value);
    }
}
