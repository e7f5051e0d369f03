// Stand-in for media3's DefaultAnalyticsCollector (renamed): event times for the reading period and events sent to the analytics listeners.
package unnamed;

import android.os.Looper;
import android.os.SystemClock;

public class AnalyticsDispatcher {
    /** media3's MediaPeriodQueueTracker: the period being read. */
    public static class PeriodTracker {
        public Object readingPeriod;
    }

    public final PeriodTracker periodTracker = new PeriodTracker();
    public final ThreadBoundPoster listeners;
    /** The decoder counters last reported to this collector. */
    public DecoderStats counters;

    public AnalyticsDispatcher(Looper looper) {
        this.listeners = new ThreadBoundPoster(looper);
    }

    /** DefaultAnalyticsCollector.generateEventTime for a media period. */
    public EventTimeInfo createEventTime(Notice periodId) {
        return new EventTimeInfo(SystemClock.elapsedRealtime());
    }

    /** DefaultAnalyticsCollector.sendEvent: the event goes to every analytics listener. */
    public void sendEvent(EventTimeInfo eventTime, int eventFlag, ObjectConsumer event) {
        listeners.post(eventFlag, event);
    }

    /** onAudioEnabled/onVideoEnabled: keeps the renderer's decoder counters. */
    public void report(DecoderStats stats) {
        this.counters = stats;
    }
}
