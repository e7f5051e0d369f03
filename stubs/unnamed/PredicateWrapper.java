// Stand-in for kotlin-stdlib's Sequence.filterIndexed lambda (renamed, kind 5): tests an IndexedValue with the (index, value) predicate.
package unnamed;

import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PredicateWrapper implements Function1 {
    public final Function2 predicate;
    public final byte kind;

    public PredicateWrapper(Function2 predicate, byte kind) {
        this.predicate = predicate;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        IndexedValue indexed = (IndexedValue) arg;
        return predicate.invoke(indexed.getIndex(), indexed.getValue());
    }
}
