// Stand-in for Compose foundation's ContentInViewNode.Request (renamed): the bounds to bring into view and the caller waiting for it.
package unnamed;

public class BringRequest {
    public final Thunk boundsSource;
    public final kotlinx.coroutines.CompletableDeferred continuation;

    public BringRequest(Thunk boundsSource, kotlinx.coroutines.CompletableDeferred continuation) {
        this.boundsSource = boundsSource;
        this.continuation = continuation;
    }
}
