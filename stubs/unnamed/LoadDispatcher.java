// Stand-in for media3's MediaSourceEventListener.EventDispatcher (renamed): the window index and period id load events carry.
package unnamed;

public class LoadDispatcher {
    public final int windowIndex;
    public final Notice periodId;

    public LoadDispatcher(int windowIndex, Notice periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
