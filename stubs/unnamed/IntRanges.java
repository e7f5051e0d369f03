// Stand-in for kotlin.ResultKt.throwOnFailure under a renamed holder (checkResult); hands on to kotlin-stdlib.
package unnamed;

import kotlin.ResultKt;

public final class IntRanges {
    private IntRanges() {
    }

    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
