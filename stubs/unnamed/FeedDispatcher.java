// Stand-in for media3's MediaSourceEventListener (renamed): told when loading a media period's data failed.
package unnamed;

import java.io.IOException;

public interface FeedDispatcher {
    /** onLoadError(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData, error, wasCanceled). */
    void dispatch(int windowIndex, Notice periodId, Envelope loadInfo, Metadata loadData, IOException error, boolean wasCanceled);
}
