// Stand-in for okhttp3.internal.http2.Http2Connection (renamed, the part its push tasks touch): the frame writer and the pushed stream ids in flight.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ExportOwner {
    public final FrameWriter router;
    /** currentPushRequests: ids of pushed streams being handled; guarded by this object's monitor. */
    public final Set<Integer> slots = new LinkedHashSet<>();

    public ExportOwner(FrameWriter router) {
        this.router = router;
    }
}
