// Stand-in for Material3 NavigationRail's item dimensions with a label (renamed): the gap between the active indicator's top and the icon's top.
package unnamed;

public final class ItemTextDimens {
    /** md.comp.navigation-rail.active-indicator.height, in dp. */
    public static final float ACTIVE_INDICATOR_HEIGHT = 32f;
    /** md.comp.navigation-rail.icon.size, in dp. */
    public static final float ICON_SIZE = 24f;
    /** The indicator is centred on the icon: (indicator height - icon size) / 2 dp above it. */
    public static final float iconGap = (ACTIVE_INDICATOR_HEIGHT - ICON_SIZE) / 2;
}
