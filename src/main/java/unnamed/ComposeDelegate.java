package unnamed;

/** The main screen's hand-off for what a route's content asks of the activity (open a link, go back). */
public interface ComposeDelegate {
    void open(Object request);
}
