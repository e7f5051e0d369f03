// Stand-in for Compose material3's SnackbarTokens container heights (renamed holder), in dp.
package unnamed;

public final class Dimens {
    public static final float singleLineHeight = 48.0f;
    public static final float twoLineHeight = 68.0f;

    private Dimens() {
    }
}
