/*
 * Wraps another LoadableSource and forwards buffered position, readiness, loading requests, next
 * load position and seeks to it unchanged, so callers see exactly the upstream's answers. The
 * allowed-track list passed in is stored as an ImmutableList built by copyOf and is not read by
 * any of these calls.
 */
package unnamed;

import java.util.List;

public final class ForwardingSampleStream implements LoadableSource {
    public final LoadableSource upstream;
    public final ImmutableList allowedTracks;

    public ForwardingSampleStream(LoadableSource upstream, List allowedTracks) {
        this.upstream = upstream;
        this.allowedTracks = ImmutableList.copyOf(allowedTracks);
    }

    @Override
    public final long getBufferedPositionUs() {
        return upstream.getBufferedPositionUs();
    }

    @Override
    public final boolean isReady() {
        return upstream.isReady();
    }

    @Override
    public final boolean continueLoading(LoadRequest request) {
        return upstream.continueLoading(request);
    }

    @Override
    public final long getNextLoadPositionUs() {
        return upstream.getNextLoadPositionUs();
    }

    @Override
    public final void seekToUs(long positionUs) {
        upstream.seekToUs(positionUs);
    }
}
