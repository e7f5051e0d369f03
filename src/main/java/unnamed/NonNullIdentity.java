/*
 * Continuation step that runs MathUtil.checkNotNull on its resumed value and returns that value
 * unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class NonNullIdentity extends BaseContinuation {
    public NonNullIdentity(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MathUtil.checkNotNull(obj);
        return obj;
    }
}
