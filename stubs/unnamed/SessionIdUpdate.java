// Stand-in for the media3 lambda (renamed) that hands a new value to BackgroundThreadStateHandler's application-thread side.
package unnamed;

public final class SessionIdUpdate implements Runnable {
    public final SessionIdHolder holder;
    public final Object value;
    public final byte kind;

    public SessionIdUpdate(SessionIdHolder holder, Object value, byte kind) {
        this.holder = holder;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        holder.primaryId = value;
    }
}
