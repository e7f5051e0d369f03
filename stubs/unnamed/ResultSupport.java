// Stand-in for renamed kotlin-stdlib top-level helpers (ResultKt.createFailure/throwOnFailure, RangesKt.coerceIn); hands on to kotlin-stdlib.
package unnamed;

import kotlin.ResultKt;
import kotlin.ranges.RangesKt;

public final class ResultSupport {
    private ResultSupport() {
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static int coerceIn(int value, int minimumValue, int maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }
}
