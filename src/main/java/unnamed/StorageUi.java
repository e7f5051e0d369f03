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

    /** The dialog titles and the up button's content of the storage screen (composable lambdas). */
    public static final ComposableBlock RENAME_TITLE = new ComposableBlock(-1081254613, false,
            (kotlin.jvm.functions.Function2) (c, ch) -> text(ProviderNames.get().rename(), (ScopeState) c));
    public static final ComposableBlock DETAILS_TITLE = new ComposableBlock(1570946340, false,
            (kotlin.jvm.functions.Function2) (c, ch) -> text(ProviderNames.get().details(), (ScopeState) c));
    public static final ComposableBlock DELETE_TITLE = new ComposableBlock(-1349473946, false,
            (kotlin.jvm.functions.Function2) (c, ch) -> text(ProviderNames.get().deleteConfirmTitle(), (ScopeState) c));
    public static final ComposableBlock UP_BUTTON_CONTENT = new ComposableBlock(-1532227410, false,
            (kotlin.jvm.functions.Function3) (row, c, ch) -> text("\u2191", (ScopeState) c));

    /** A text in the inherited color and style. */
    public static kotlin.Unit text(String value, ScopeState composer) {
        TextKt.Text(value, null, ColorOps.UNSPECIFIED, null, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        return kotlin.Unit.INSTANCE;
    }

    /** One line (ellipsized) with the given modifier, color and style (null: inherited). */
    public static void text(String value, UiModifier modifier, long color, TextStyle style, ScopeState composer) {
        TextKt.Text(value, modifier, color, null, 0L, 0L, 0L, 2, true, 1, 1, style, composer, 0, 0, 0x4A8);
    }

    /** An ACTION_VIEW intent for another app: the Uri with its MIME type ("*&#47;*" when unknown), read access granted; null without a Uri. */
    public static android.content.Intent viewIntent(String name, android.net.Uri uri, String mimeType) {
        if (uri == null) {
            return null;
        }
        String type = mimeType == null || mimeType.isEmpty() ? "*/*" : mimeType;
        return new android.content.Intent(android.content.Intent.ACTION_VIEW).setDataAndType(uri, type)
                .addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION | android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** The chooser label of a storage root; a SAF root shows its chosen folder's name. */
    public static String rootLabel(StorageRoot root, SafFolder folder) {
        UiStrings strings = ProviderNames.get();
        switch (root) {
            case APP_STORAGE:
                return strings.inAppStorage();
            case PUBLIC_DOWNLOADS:
                return strings.publicDownloads();
            case VIDEO:
                return strings.publicVideos();
            case AUDIO:
                return strings.publicMusic();
            case IMAGES:
                return strings.publicPictures();
            default:
                return folder != null ? folder.name : strings.chosenFolders();
        }
    }

    /** A text button (M3 TextButton) showing label. */
    public static void textButton(String label, boolean enabled, kotlin.jvm.functions.Function0 onClick, ScopeState composer) {
        Material.TextButton(onClick, null, enabled, (kotlin.jvm.functions.Function3) (row, c, ch) -> text(label, (ScopeState) c), composer, 0);
    }
}
