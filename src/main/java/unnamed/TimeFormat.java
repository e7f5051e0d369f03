package unnamed;

/** A play position as m:ss, or h:mm:ss from one hour on. */
public final class TimeFormat {
    private TimeFormat() {
    }

    public static String format(long ms) {
        long totalSec = Math.max(ms, 0L) / 1000L;
        long h = totalSec / 3600L;
        long m = (totalSec % 3600L) / 60L;
        long s = totalSec % 60L;
        return h > 0 ? String.format("%d:%02d:%02d", h, m, s) : String.format("%d:%02d", m, s);
    }
}
