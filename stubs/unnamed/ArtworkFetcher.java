// Stand-in for a renamed library fetch callback that ArtworkFetchContinuation.kt invokes; invoke() returns the fetched value.
package unnamed;

public interface ArtworkFetcher {
    Object invoke();
}
