// Stand-in for media3's CuesWithTiming (renamed): cues with their start and duration (C.TIME_UNSET when unknown).
package unnamed;

import java.util.List;

public final class TimedCues {
    public final long startTimeUs;
    public final long durationUs;
    public final List cues;

    public TimedCues(long startTimeUs, long durationUs, List cues) {
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.cues = cues;
    }
}
