// Stand-in for Compose foundation's lazy-list prefetch state (renamed): the prefetch in progress, cancelled when the list jumps.
package unnamed;

public class InputSession {
    public Task pending;

    public void cancel() {
        if (pending != null) {
            pending.cancel();
        }
    }
}
