// Stand-in for material-icons' lazily built icon field (renamed holder): the cached Filled.MoreVert.
package unnamed;

public final class IconsKt {
    /** Built on first use by its caller, then reused. */
    public static ImageVector cachedIcon;

    private IconsKt() {
    }
}
