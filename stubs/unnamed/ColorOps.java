// Stand-in for Compose ui.graphics' Color value class helpers (renamed): an sRGB color packed as argb << 32; 16L is Unspecified.
package unnamed;

public final class ColorOps {
    public static final long UNSPECIFIED = 16L;
    public static final long BLACK = fromArgb(0xFF000000);
    public static final long TRANSPARENT = fromArgb(0);

    private ColorOps() {
    }

    public static long fromArgb(int argb) {
        return (long) argb << 32;
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    public static boolean isSpecified(long color) {
        return color != UNSPECIFIED;
    }

    public static float alpha(long color) {
        return (toArgb(color) >>> 24) / 255f;
    }

    /** color with its alpha set to alpha (0..1). */
    public static long withAlpha(float alpha, long color) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return fromArgb(a << 24 | toArgb(color) & 0xFFFFFF);
    }
}
