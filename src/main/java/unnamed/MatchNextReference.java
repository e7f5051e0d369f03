/*
 * Wraps RegexMatcher.next as a one-argument function object. Invoking it casts the argument to
 * RegexMatcher and returns that matcher's next match; INSTANCE is the shared reference.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class MatchNextReference extends FunctionReferenceBase implements Function1 {

    public static final MatchNextReference INSTANCE = new MatchNextReference(1, RegexMatcher.class, "next", "next()Lkotlin/text/MatchResult;", 0);

    public MatchNextReference(int arity, Class cls, String name, String signature, int flags) {
        super(arity, cls, name, signature, flags);
    }

    @Override
    public final Object invoke(Object object) {
        return ((RegexMatcher)object).next();
    }
}
