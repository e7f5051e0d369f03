// Stand-in for kotlin.io.CloseableKt.closeFinally (renamed): closes after an error, keeping a close failure as suppressed.
package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class Utils {
    private Utils() {
    }

    public static void closeAfterError(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
