// Stand-in for kotlin.ResultKt.throwOnFailure (renamed); hands on to kotlin-stdlib.
package unnamed;

import kotlin.ResultKt;

public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
