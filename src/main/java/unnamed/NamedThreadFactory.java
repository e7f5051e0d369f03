package unnamed;

import java.util.concurrent.ThreadFactory;

/** Thread factories of the app's own executors; the kind picks the thread's name. */
public final class NamedThreadFactory implements ThreadFactory {
    public final byte kind;

    public NamedThreadFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 3: {
                // The room's send queue: one daemon thread, so it never keeps the process alive.
                Thread thread = new Thread(runnable, "oh-room-send");
                thread.setDaemon(true);
                return thread;
            }
            default:
                throw new IllegalStateException("NamedThreadFactory kind " + this.kind);
        }
    }
}
