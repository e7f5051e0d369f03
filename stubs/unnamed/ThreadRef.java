// Stand-in for media3's ListenerSet (renamed): events of an object bound to the thread that created it, sent to the listeners in `listeners`.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ThreadRef {
    public final Object thread;
    public final CopyOnWriteArrayList<kotlin.jvm.functions.Function1<Object, Object>> listeners = new CopyOnWriteArrayList<>();

    public ThreadRef(Thread thread) {
        this.thread = thread;
    }

    /** ListenerSet.sendEvent(flag, event): hands the event to each listener. */
    public void report(int flag, Object event) {
        for (kotlin.jvm.functions.Function1<Object, Object> l : listeners) l.invoke(event);
    }
}
