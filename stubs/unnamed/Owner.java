// Stand-in for Compose ui.node's Owner (renamed): the host of a layout tree, with its queue of pending events.
package unnamed;

public class Owner {
    /** A non-suspending send queue (Channel.trySend); the owner drains it on its frame. */
    public static final class Events {
        public final java.util.concurrent.ConcurrentLinkedQueue<OwnerEvent> queue = new java.util.concurrent.ConcurrentLinkedQueue<>();

        public boolean send(OwnerEvent event) {
            return queue.offer(event);
        }
    }

    public final Events events = new Events();
}
