// Stand-in for media3's Mp4 TrackSampleTable (renamed): each sample's offset, time and sync flag, and the sync-sample lookups.
package unnamed;

public final class SegmentIndex {
    public final long[] offsets;
    public final long[] timestamps;
    /** C.BUFFER_FLAG_KEY_FRAME (1) marks a sync sample. */
    public final int[] flags;
    public final int sampleCount;

    public SegmentIndex(long[] offsets, long[] timestamps, int[] flags) {
        this.offsets = offsets;
        this.timestamps = timestamps;
        this.flags = flags;
        this.sampleCount = offsets.length;
    }

    /** The last sync sample at or before timeUs, or -1. */
    public int findIndex(long timeUs) {
        for (int i = upperBound(timeUs) - 1; i >= 0; i--) {
            if ((flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }

    /** The first sync sample at or after timeUs, or -1. */
    public int findFloor(long timeUs) {
        for (int i = lowerBound(timeUs); i < sampleCount; i++) {
            if ((flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }

    /** The number of samples whose time is at most timeUs. */
    private int upperBound(long timeUs) {
        int low = 0, high = sampleCount;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (timestamps[mid] <= timeUs) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }

    /** The number of samples whose time is before timeUs. */
    private int lowerBound(long timeUs) {
        int low = 0, high = sampleCount;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (timestamps[mid] < timeUs) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }
}
