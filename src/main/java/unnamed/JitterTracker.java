/*
 * tracks timestamps of a periodic event and judges how regular they are. The interval between the
 * first two samples becomes the reference. Each later interval that lies within 1,000,000 of it
 * adds to intervalSum and inlierCount; one that doesn't flags a slot in a 15-slot ring chosen by
 * sample count. A flagged slot is cleared when a later sample landing in the same slot is normal,
 * and the tracker counts as stable only when no slot is flagged.
 */
package unnamed;

import java.util.Arrays;

public final class JitterTracker {

    // outlier flag per slot of a 15-sample ring
    public final boolean[] outlierFlags = new boolean[15];

    public long intervalSum;
    public long inlierCount;
    public long sampleCount;
    public int outlierCount;
    public long lastInterval;
    public long firstTimestamp;
    public long lastTimestamp;

    public final boolean isStable() {
        // needs at least 16 addSample calls since reset and no slot currently flagged.
        return sampleCount > 15L && outlierCount == 0;
    }

    public final void addSample(long timestamp) {
        if (sampleCount == 0L) {
            firstTimestamp = timestamp;
        }
        else if (sampleCount == 1L) {
            long interval = timestamp - firstTimestamp;
            lastInterval = interval;
            intervalSum = interval;
            inlierCount = 1L;
        }
        else {
            long interval = timestamp - lastTimestamp;
            // e.g. the 17th sample has sampleCount 16 and uses slot 1; that slot's flag is
            // rewritten 15 samples later.
            int index = (int) (sampleCount % 15L);
            // lastInterval is set only from the first two samples, so each interval is compared
            // with that baseline: with a baseline of 33,333,333, an interval of 34,000,000 is
            // normal and one of 35,000,000 is an outlier.
            boolean isNormal = Math.abs(interval - lastInterval) <= 1_000_000L;

            if (isNormal) {
                inlierCount++;
                intervalSum += interval;
                // slot returned to normal
                if (outlierFlags[index]) {
                    outlierFlags[index] = false;
                    outlierCount--;
                }
            }
            else {
                // flag as outlier
                if (!outlierFlags[index]) {
                    outlierFlags[index] = true;
                    outlierCount++;
                }
            }
        }

        sampleCount++;
        lastTimestamp = timestamp;
    }

    /**
     * lastInterval and the timestamps are not cleared, but with sampleCount at zero the next two
     * samples overwrite them.
     */
    public final void reset() {
        sampleCount = 0L;
        inlierCount = 0L;
        intervalSum = 0L;
        outlierCount = 0;
        Arrays.fill(outlierFlags, false);
    }

}
