// Stand-in for media3's MediaSourceEventListener.EventDispatcher events (renamed merged lambdas, by kind; 6 is downstreamFormatChanged): tells each listener of its dispatcher.
package unnamed;

public final class EventTask implements Runnable {
    private final LoadDispatcher dispatcher;
    private final LoadData loadData;
    private final byte kind;

    public EventTask(LoadDispatcher dispatcher, LoadData loadData, byte kind) {
        this.dispatcher = dispatcher;
        this.loadData = loadData;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (LoadListener listener : dispatcher.listeners) {
            listener.onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.periodId, loadData);
        }
    }
}
