package unnamed;

/** The screen the app shows (a StateHolder, so a change recomposes its readers); ResumableTask label 16 reads it. */
public final class RouteState extends StateHolder {
    public RouteState(Object initialRoute) {
        super(initialRoute);
    }
}
