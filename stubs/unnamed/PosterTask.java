// Stand-in for a renamed library (byte) kind event posted by ThreadBoundPoster (media3 listener event).
package unnamed;

public final class PosterTask implements ObjectConsumer {
    public final byte kind;

    public PosterTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public void a(Object listener) {
        if (listener instanceof Runnable) {
            ((Runnable) listener).run();
        }
    }
}
