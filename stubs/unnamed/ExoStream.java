// Stand-in for media3's SampleQueue (renamed) as a progressive period holds one per track: its queued samples and the DRM session of their format.
package unnamed;

import java.util.ArrayDeque;

public final class ExoStream {
    /** Samples read from the stream and not yet taken by a renderer. */
    public final ArrayDeque<byte[]> samples = new ArrayDeque<>();
    public DrmSessionRef drmSession;
    public final LoadDispatcher drmEventDispatcher;
    /** The format the DRM session was acquired for. */
    public Format drmSessionRef;

    public ExoStream(LoadDispatcher drmEventDispatcher) {
        this.drmEventDispatcher = drmEventDispatcher;
    }

    /** discardToEnd: drops every queued sample. */
    public void release() {
        samples.clear();
    }
}
