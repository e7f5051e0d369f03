// Stand-in for media3's MediaLibraryInfo/Util constants (renamed); static values only.
package unnamed;

public final class Constants {
    /** media3's MediaLibraryInfo.TAG. */
    public static final String TAG = "AndroidXMedia3";

    /** TAG under the name the player-event code reads. */
    public static final String label = TAG;

    private Constants() {
    }

    /** media3's C.LANGUAGE_UNDETERMINED. */
    public static final String DEFAULT = "und";

    /**
     * media3's Util.normalizeLanguageCode: '_' becomes '-', lower case, and a three-letter ISO 639-2
     * main language that has a two-letter ISO 639-1 code is replaced by it ("eng-US" gives "en-us").
     */
    public static String normalize(String language) {
        if (language == null) return null;
        String tag = language.replace('_', '-');
        if (tag.isEmpty() || tag.equals(DEFAULT)) tag = language;
        tag = tag.toLowerCase(java.util.Locale.ROOT);
        int dash = tag.indexOf('-');
        String main = dash < 0 ? tag : tag.substring(0, dash);
        if (main.length() == 3) {
            for (String iso2 : java.util.Locale.getISOLanguages()) {
                if (new java.util.Locale(iso2).getISO3Language().equals(main)) {
                    return iso2 + tag.substring(main.length());
                }
            }
        }
        return tag;
    }

    /** media3's Util.DEVICE_DEBUG_INFO. */
    public static final String DEVICE_INFO = android.os.Build.DEVICE + ", " + android.os.Build.MODEL + ", "
            + android.os.Build.MANUFACTURER + ", " + android.os.Build.VERSION.SDK_INT;
}
