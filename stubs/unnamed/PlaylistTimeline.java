// Stand-in for media3's PlaylistTimeline (renamed): the timelines of the playlist items, one after another.
package unnamed;

public final class PlaylistTimeline extends ByteSeriesStore {
    public final ByteSeriesStore[] timelines;

    public PlaylistTimeline(ByteSeriesStore[] timelines) {
        this.timelines = timelines;
    }

    @Override
    public int getPeriodCount() {
        int count = 0;
        for (ByteSeriesStore timeline : timelines) count += timeline.getPeriodCount();
        return count;
    }

    @Override
    public int indexOf(Object uid) {
        int first = 0;
        for (ByteSeriesStore timeline : timelines) {
            int index = timeline.indexOf(uid);
            if (index != -1) return first + index;
            first += timeline.getPeriodCount();
        }
        return -1;
    }

    @Override
    public Period getPeriod(int index, Period period) {
        int first = 0;
        for (int i = 0; i < timelines.length; i++) {
            int count = timelines[i].getPeriodCount();
            if (index < first + count) {
                timelines[i].getPeriod(index - first, period);
                // The window index is the child's position; media3 adds the child's own window
                // index, so the two agree only for one-window children.
                period.windowIndex = i;
                return period;
            }
            first += count;
        }
        throw new IndexOutOfBoundsException();
    }
}
