// Stand-in for media3's ForwardingTimeline (renamed): a timeline that answers as the one it wraps.
package unnamed;

public class ForwardingTimeline extends ByteSeriesStore {
    public final ByteSeriesStore timeline;

    public ForwardingTimeline(ByteSeriesStore timeline) {
        this.timeline = timeline;
    }

    @Override
    public int getPeriodCount() {
        return timeline.getPeriodCount();
    }

    @Override
    public int indexOf(Object uid) {
        return timeline.indexOf(uid);
    }

    @Override
    public Period getPeriod(int index, Period period) {
        return timeline.getPeriod(index, period);
    }
}
