package unnamed;

import java.util.Locale;

/** Size texts of the storage screen and the download notification. */
public final class StorageUi {
    private StorageUi() {
    }

    /** A byte count as text: "512 B", "1.5 KB", "3.2 MB", "1.1 GB" (steps of 1024). */
    public static String formatSize(long bytes) {
        if (bytes < 1024L) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes / 1024.0;
        int unit = 0;
        while (value >= 1024.0 && unit < units.length - 1) {
            value /= 1024.0;
            unit++;
        }
        return String.format(Locale.ROOT, "%.1f %s", value, units[unit]);
    }
}
