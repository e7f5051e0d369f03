// Stand-in for media3's MediaSourceEventListener.EventDispatcher (renamed): the window index and period id load events carry.
package unnamed;

public class LoadDispatcher {
    public final int windowIndex;
    public final Notice periodId;

    /** The listeners told of each event, on the main looper. */
    public final java.util.List<LoadListener> listeners;
    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    public LoadDispatcher(int windowIndex, Notice periodId) {
        this(new java.util.concurrent.CopyOnWriteArrayList<>(), windowIndex, periodId);
    }

    /** withParameters: a dispatcher for another window and period that tells the same listeners. */
    public LoadDispatcher(java.util.List<LoadListener> listeners, int windowIndex, Notice periodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }

    /** Runs an event (an EventTask) on the listeners' looper. */
    public void post(Runnable event) {
        handler.post(event);
    }
}
