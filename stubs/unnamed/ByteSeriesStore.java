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

    public final boolean isEmpty() {
        return getPeriodCount() == 0;
    }
}
