// Stand-in for a renamed async call of a by-tag call registry: whether it was canceled and is active, and refresh, which tells its observer.
package unnamed;

public class AsyncCall {
    public boolean canceled;
    public boolean active;
    /** Told on each refresh. */
    public Runnable observer;

    public void refresh() {
        if (observer != null) {
            observer.run();
        }
    }
}
