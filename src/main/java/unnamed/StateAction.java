/*
 * A two-argument function that passes its captured scope, handler, context and mode, along with
 * the first argument cast to StartResult, to ChatResult.apply. The second argument is ignored.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * State action wrapper that delegates to ChatResult for dispatch.
 */
public final class StateAction implements Function2 {
    public final AppComponent scope;
    public final ContentAlignment handler;
    public final Placement context;
    public final short flags;
    public final byte mode;

    public StateAction(AppComponent scope, ContentAlignment handler, Placement context, int flags, int mode) {
        this.scope = scope;
        this.handler = handler;
        this.context = context;
        // The ints are narrowed on storage, so bits above 16 for flags and above 8 for mode are
        // dropped.
        this.flags = (short) flags;
        this.mode = (byte) mode;
    }

    @Override
    public Object invoke(Object state, Object flags) {
        StartResult result = (StartResult) state;
        ChatResult.apply(
                this.scope,
                this.handler,
                this.context,
                result,
                IntHelper.fromFlags(this.flags | 1),
                this.mode
        );
        return UnitValue.INSTANCE;
    }
}
