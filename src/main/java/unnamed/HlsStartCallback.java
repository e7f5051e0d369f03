package unnamed;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.LongRef;

/** Kind 0: an HLS download starts (or resumes from its checkpoint): segments done of total, bytes written, size unknown. */
public final class HlsStartCallback implements Callback {
    public final LongRef bytes;
    public final IntRef segments;
    public final int total;
    public final byte kind;

    public HlsStartCallback(LongRef bytes, IntRef segments, int total, byte kind) {
        this.bytes = bytes;
        this.segments = segments;
        this.total = total;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        DownloadItem i = (DownloadItem) arg;
        return new DownloadItem(i.id, i.url, i.fileName, i.headers, -1L, this.bytes.element, i.state, 0L, i.error,
                true, this.segments.element, this.total, i.portOneGuarded, i.portTwoGuarded, i.active);
    }
}
