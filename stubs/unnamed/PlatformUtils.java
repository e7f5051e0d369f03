// Stand-in for media3's Log (renamed holder): warnings go to android.util.Log.
package unnamed;

public final class PlatformUtils {
    public static void logWarning(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
