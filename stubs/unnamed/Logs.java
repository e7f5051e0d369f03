// Stand-in for the compiler-outlined logging helper (renamed; also spelled LogHelper): Log.w(tag, prefix + message).
package unnamed;

import android.util.Log;

public final class Logs {
    private Logs() {
    }

    public static void write(String prefix, String message, String tag) {
        Log.w(tag, prefix + message);
    }
}
