// Stand-in for Compose ui's AndroidContentCaptureManager (renamed): reports nodes that appear and disappear to the platform's content capture.
package unnamed;

import java.util.ArrayList;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public abstract class ContentCaptureHost {
    public ComposeHostView handler;
    /** Node ids reported as shown last time. */
    public IntHashSet table = new IntHashSet();
    public final ArrayList<AppearEvent> events = new ArrayList<>();
    public long sessionId;
    /** Signals that the bounds changed (a channel that takes Unit; a pending signal is kept once). */
    public static final class Signal {
        public final MutableSharedFlow<Object> events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

        public void emit(Object value) {
            events.tryEmit(value);
        }
    }

    public final Signal flow = new Signal();
    public Object semanticsSnapshot;
    /** Translated texts of the nodes, by virtual view id (set by ResponseApplier). */
    public final android.util.LongSparseArray<CharSequence> translatedTexts = new android.util.LongSparseArray<>();
    public boolean pending;

    public abstract boolean isEnabled();

    /** The ids of the nodes now shown. */
    public abstract IntHashSet getFilter();

    /** Queues an appear event for each node under root that is new since snapshot. */
    public abstract void walkTree(LayoutNode root, Object snapshot);

    public abstract void publish(IntHashSet shown);

    public abstract void flushPending();
}
