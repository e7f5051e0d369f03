// Stand-in for androidx.activity's Cancellable (renamed): something that can be cancelled.
package unnamed;

public interface Cancellation {
    void cancel();
}
