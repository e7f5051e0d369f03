package unnamed;

/** The composition local that carries the app's TextStyles; the default sizes when no theme provides them. */
public final class TypographyLocals {
    public static final LocalKey LOCAL_TYPOGRAPHY = new LocalKey(() -> TextStyles.DEFAULT);

    private TypographyLocals() {
    }
}
