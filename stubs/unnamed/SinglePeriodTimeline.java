// Stand-in for media3's SinglePeriodTimeline (renamed): one window of one period, its durations and flags.
package unnamed;

public final class SinglePeriodTimeline extends ByteSeriesStore {
    /** The uid of the one period. */
    public static final Object placeholder = new Object();

    public final long presentationStartTimeMs;
    public final long windowStartTimeMs;
    public final long periodDurationUs;
    public final long windowDurationUs;
    public final long windowPositionInPeriodUs;
    public final long windowDefaultStartPositionUs;
    public final boolean isSeekable;
    public final boolean isDynamic;
    public final boolean suppressPositionProjection;
    public final Object manifest;
    public final MediaItemHolder mediaItem;
    public final ParamsHolder liveConfiguration;

    public SinglePeriodTimeline(long presentationStartTimeMs, long windowStartTimeMs, long periodDurationUs, long windowDurationUs,
            long windowPositionInPeriodUs, long windowDefaultStartPositionUs, boolean isSeekable, boolean isDynamic,
            boolean suppressPositionProjection, Object manifest, MediaItemHolder mediaItem, ParamsHolder liveConfiguration) {
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.periodDurationUs = periodDurationUs;
        this.windowDurationUs = windowDurationUs;
        this.windowPositionInPeriodUs = windowPositionInPeriodUs;
        this.windowDefaultStartPositionUs = windowDefaultStartPositionUs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.suppressPositionProjection = suppressPositionProjection;
        this.manifest = manifest;
        this.mediaItem = mediaItem;
        this.liveConfiguration = liveConfiguration;
    }

    @Override
    public int getPeriodCount() {
        return 1;
    }

    @Override
    public int indexOf(Object uid) {
        return placeholder.equals(uid) ? 0 : -1;
    }

    @Override
    public Period getPeriod(int index, Period period) {
        super.getPeriod(index, period);
        // Set on every call, unlike media3, where this two-argument getPeriod passes setIds false
        // and leaves the period's uid null.
        period.uid = placeholder;
        period.positionInWindowUs = -windowPositionInPeriodUs;
        return period;
    }
}
