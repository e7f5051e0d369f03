// Stand-in for Material3 NavigationBar's item dimensions (renamed): the gap between the active indicator's top and the icon's top.
package unnamed;

public final class ItemDimens {
    /** md.comp.navigation-bar.active-indicator.height, in dp. */
    public static final float ACTIVE_INDICATOR_HEIGHT = 32f;
    /** md.comp.navigation-bar.icon.size, in dp. */
    public static final float ICON_SIZE = 24f;
    /** The indicator is centred on the icon: (indicator height - icon size) / 2 dp above it. */
    public static final float iconGap = (ACTIVE_INDICATOR_HEIGHT - ICON_SIZE) / 2;
}
