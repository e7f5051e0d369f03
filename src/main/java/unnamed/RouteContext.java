package unnamed;

/** What a screen is drawn with: the active UI strings and the route it shows. */
public final class RouteContext {
    public final UiStrings strings;
    public final Object route;

    public RouteContext(UiStrings strings, Object route) {
        this.strings = strings;
        this.route = route;
    }
}
