// Stand-in for kotlin.ResultKt.throwOnFailure under a renamed holder; hands on to kotlin-stdlib.
package unnamed;

import kotlin.ResultKt;

public final class Rectangle2 {
    private Rectangle2() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
