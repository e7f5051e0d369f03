// Stand-in for media3's MediaLibraryInfo/Util constants (renamed); static values only.
package unnamed;

public final class Constants {
    /** media3's MediaLibraryInfo.TAG. */
    public static final String TAG = "AndroidXMedia3";

    /** Util.createHandlerForCurrentOrMainLooper: a Handler on this thread's Looper, or on the main one. */
    public static android.os.Handler newHandler(android.os.Handler.Callback callback) {
        android.os.Looper looper = android.os.Looper.myLooper();
        return new android.os.Handler(looper != null ? looper : android.os.Looper.getMainLooper(), callback);
    }

    /** Util.usToMs: C.TIME_UNSET and C.TIME_END_OF_SOURCE stay as they are. */
    public static long toMillis(long timeUs) {
        return timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }

    /** Util.msToUs: C.TIME_UNSET and C.TIME_END_OF_SOURCE stay as they are. */
    public static long msToUs(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }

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

    /** TAG under the name media3's audio output reads. */
    public static final String NAME = TAG;

    /** media3's Util.isEncodingLinearPcm. */
    /** media3's Mp4Box.getBoxTypeString: an MP4 box type (four characters packed in an int) as text. */
    public static String typeName(int type) {
        return "" + (char) ((type >> 24) & 0xFF) + (char) ((type >> 16) & 0xFF) + (char) ((type >> 8) & 0xFF) + (char) (type & 0xFF);
    }

    public static boolean isPcmEncoding(int encoding) {
        return encoding == 3 || encoding == 2 || encoding == 0x10000000 || encoding == 21 || encoding == 0x50000000
                || encoding == 22 || encoding == 0x60000000 || encoding == 4;
    }

    /** media3's Util.getByteDepth for a linear PCM encoding. */
    public static int bytesPerSample(int encoding) {
        switch (encoding) {
            case 3: return 1;
            case 2: case 0x10000000: return 2;
            case 21: case 0x50000000: return 3;
            case 22: case 0x60000000: case 4: return 4;
            default: throw new IllegalArgumentException("encoding " + encoding);
        }
    }

    /** media3's Util.createHandlerForCurrentOrMainLooper(callback). */
    public static android.os.Handler createHandler(android.os.Handler.Callback callback) {
        android.os.Looper looper = android.os.Looper.myLooper();
        return new android.os.Handler(looper != null ? looper : android.os.Looper.getMainLooper(), callback);
    }

    /** media3's Util.sampleCountToDurationUs(frames, sampleRate). */
    public static long framesToUs(int sampleRate, long frames) {
        return frames * 1000000L / sampleRate;
    }

    /** media3's Util.getMediaDurationForPlayoutDuration(durationUs, speed). */
    public static long scale(float speed, long durationUs) {
        return speed == 1f ? durationUs : Math.round(durationUs * (double) speed);
    }

    /** The same, for a span of system time. */
    public static long scaleDelta(float speed, long durationUs) {
        return scale(speed, durationUs);
    }

    /** media3's Util.constrainValue. */
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
