// Stand-in for the compiler-outlined logging helper (renamed; also spelled LogUtil, Logging): Log.w(tag, prefix + message).
package unnamed;

import android.util.Log;

public final class LogHelper {
    private LogHelper() {
    }

    public static void log(String prefix, String message, String tag) {
        Log.w(tag, prefix + message);
    }

    public static void logFailure(String prefix, String message, String tag) {
        Log.w(tag, prefix + message);
    }
}
