package unnamed;

/** The composition local that carries the app's colors; the default set when no theme provides one. */
public final class ColorLocals {
    public static final LocalKey LOCAL_COLORS = new LocalKey(() -> AppColors.DEFAULT);

    private ColorLocals() {
    }
}
