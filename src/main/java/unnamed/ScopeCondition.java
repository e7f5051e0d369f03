package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Conditions over a coroutine scope (merged lambdas, chosen by kind). Kind 0: "cancelled", asked by
 * the storage-total walk once per directory: true once the scope is no longer active.
 */
public final class ScopeCondition implements Function0 {
    public final CoroutineScope scope;
    public final byte kind;

    public ScopeCondition(CoroutineScope scope, byte kind) {
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return !CoroutineScopeKt.isActive(this.scope);
            default:
                throw new IllegalStateException("ScopeCondition kind " + this.kind);
        }
    }
}
