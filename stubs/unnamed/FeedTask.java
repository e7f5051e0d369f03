// Stand-in for media3's MediaSourceEventListener.EventDispatcher per-listener entry (renamed): the listener to call.
package unnamed;

public final class FeedTask {
    public final Entry feed;

    public FeedTask(Entry feed) {
        this.feed = feed;
    }

    /** A listener and the handler it is called on. */
    public static final class Entry {
        public final android.os.Handler handler;
        public final FeedDispatcher dispatcher;

        public Entry(android.os.Handler handler, FeedDispatcher dispatcher) {
            this.handler = handler;
            this.dispatcher = dispatcher;
        }
    }
}
