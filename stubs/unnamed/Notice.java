// Stand-in for media3's MediaSource.MediaPeriodId (renamed): names the media period an event is about.
package unnamed;

public class Notice {
    /** The period's uid in its timeline. */
    public Object uid;
    /** The ad group index, -1 when the period is not an ad. */
    public int adGroupIndex = -1;
    public int adIndexInAdGroup = -1;
    public long windowSequenceNumber = -1;

    /** MediaPeriodId.isAd. */
    public boolean isAd() {
        return adGroupIndex != -1;
    }

    /** MediaPeriodId.equals: the same period uid, ad indices and window sequence number. */
    public boolean matches(Notice other) {
        return other != null && java.util.Objects.equals(uid, other.uid) && adGroupIndex == other.adGroupIndex
                && adIndexInAdGroup == other.adIndexInAdGroup && windowSequenceNumber == other.windowSequenceNumber;
    }
}
