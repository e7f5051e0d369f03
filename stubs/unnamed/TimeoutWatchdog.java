// Stand-in for okio's AsyncTimeout as OkHttp's stream timeout extends it (renamed): hands on to okio.AsyncTimeout, whose timedOut is this onTimeout.
package unnamed;

public abstract class TimeoutWatchdog extends okio.AsyncTimeout {
    public abstract void onTimeout();

    @Override
    protected void timedOut() {
        onTimeout();
    }
}
