// Stand-in for media3's Timeline (renamed ByteSeriesStore): EMPTY, isEmpty and the index of a period uid.
package unnamed;

public abstract class ByteSeriesStore {
    /** The timeline with no periods. */
    public static final ByteSeriesStore EMPTY = new ByteSeriesStore() {
        @Override
        public int getPeriodCount() {
            return 0;
        }

        @Override
        public int indexOf(Object uid) {
            return -1;
        }
    };

    public abstract int getPeriodCount();

    /** Timeline.getIndexOfPeriod: the index of the period with this uid, or -1. */
    public abstract int indexOf(Object uid);

    /** Timeline.getPeriod: fills period with the period at index; this base has one window, starting at the period's start. */
    public Period getPeriod(int index, Period period) {
        period.uid = null;
        period.windowIndex = 0;
        period.positionInWindowUs = 0L;
        return period;
    }

    /** Timeline.getPeriodByUid: fills period with the period of this uid. */
    public final Period getPeriodByUid(Object uid, Period period) {
        getPeriod(indexOf(uid), period);
        period.uid = uid;
        return period;
    }

    public final boolean isEmpty() {
        return getPeriodCount() == 0;
    }
}
