/*
 * Forwards one load event to a LoadListener. The constructor captures a dispatcher, load info,
 * load data and a kind byte. accept casts its argument to LoadListener and calls one listener
 * method, passing the dispatcher's window index and period id.
 */
package unnamed;

public final class ConsumerAdapter implements ValueConsumer {
    public final byte kind;
    public final LoadDispatcher dispatcher;
    public final LoadInfo loadInfo;
    public final LoadData loadData;

    public ConsumerAdapter(LoadDispatcher dispatcher, LoadInfo loadInfo, LoadData loadData, byte kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
    }

    @Override
    public final void accept(Object value) {
        byte kind = this.kind;
        LoadData loadData = this.loadData;
        LoadInfo loadInfo = this.loadInfo;
        LoadDispatcher dispatcher = this.dispatcher;
        LoadListener listener = (LoadListener) value;
        // Kind 0 reports a start; every other kind value reports completion, not only 1.
        switch (kind) {
            case 0:
                listener.onLoadStarted(dispatcher.windowIndex, dispatcher.periodId, loadInfo, loadData);
                return;
            default:
                listener.onLoadCompleted(dispatcher.windowIndex, dispatcher.periodId, loadInfo, loadData);
                return;
        }
    }
}
