package unnamed;

/** One route's screen as ResumableTask label 16 builds it: the model, the route, the main delegate and the drawing context. */
public final class ComposedState {
    public final ScreenModel model;
    public final Object route;
    public final ComposeDelegate delegate;
    public final RouteContext context;

    public ComposedState(ScreenModel model, Object route, ComposeDelegate delegate, RouteContext context) {
        this.model = model;
        this.route = route;
        this.delegate = delegate;
        this.context = context;
    }
}
