// Stand-in for the compiler-outlined logging helper (renamed; also spelled LogHelper): Log.w with the message.
package unnamed;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void warn(String message) {
        Log.w("Compose", message);
    }

    public static void error(String message) {
        Log.e("Compose", message);
    }
}
