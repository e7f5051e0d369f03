// Stand-in for color constants R8 left in material3's ModalBottomSheetKt holder (renamed): M3 baseline colors for the roles callers use.
package unnamed;

public final class ModalBottomSheetKt {
    /** Muted icons and details: M3 onSurfaceVariant. */
    public static final long subtle = ColorOps.fromArgb(0xFF49454F);
    /** Emphasised icons: M3 primary. */
    public static final long strong = Material.PRIMARY;
    /** Error text: M3 error. */
    public static final long SMedium = ColorOps.fromArgb(0xFFB3261E);

    private ModalBottomSheetKt() {
    }
}
