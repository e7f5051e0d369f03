// Stand-in for kotlin.collections.EmptyList (renamed); hands on to kotlin-stdlib.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyResults {
    public static final List instance = CollectionsKt.emptyList();

    private EmptyResults() {
    }
}
