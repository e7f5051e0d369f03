package unnamed;

import kotlin.jvm.functions.Function2;

public final class MinIntFunction extends FunctionReferenceBase implements Function2 {

    public static final MinIntFunction MIN = new MinIntFunction(2, ScopeKt.class, "min", "min(II)I", 1);

    public MinIntFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are narrowed with intValue first, so (3.9, 7L) gives 3, and a long beyond
        // int range wraps before the comparison.
        return Math.min(((Number) obj).intValue(), ((Number) obj2).intValue());
    }
}
