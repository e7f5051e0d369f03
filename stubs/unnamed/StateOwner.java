// Stand-in for media3's ExoPlayerImpl state parts (renamed): context, audio session ids and the internal player; also the transition a deferred animation (DelegatedState) reads as state.
package unnamed;

import android.content.Context;

public abstract class StateOwner {
    public Context context;
    public SessionIdHolder sessionIds;
    public ComponentHost internalPlayer;
    /** The player's current timeline and the index of its current period in it. */
    public ByteSeriesStore timeline = ByteSeriesStore.EMPTY;
    public int currentPeriodIndex;

    /** Player.getCurrentTimeline. */
    public ByteSeriesStore snapshot() {
        return timeline;
    }
    public AnalyticsDispatcher analytics;
    /** The collector told when the audio and video renderers are enabled. */
    public AnalyticsDispatcher audioCounters;
    public AnalyticsDispatcher videoCounters;
    /** Player.Listener dispatch. */
    public ThreadBoundPoster listeners;
    /** Playback-info updates not yet acknowledged, and the discontinuity they carry. */
    public int pendingAcks;
    public int pendingReason;
    public boolean hasPendingDiscontinuity;
    public PlaybackInfo playbackInfo;
    /** Index and position while the timeline is empty. */
    public int maskingIndex;
    public long maskingPositionMs;
    /** One SourceSnapshot per playlist item. */
    public final java.util.ArrayList holders = new java.util.ArrayList();
    public final Period period = new Period();
    /** The last video size (a WeightedPair). */
    public Object weightedPair;
    public android.view.Surface surface;
    /** As the parent of a deferred animation (DelegatedState): its transition. */
    public TransitionState state;

    /** ExoPlayerImpl.getCurrentMediaItemIndex. */
    public int currentIndex() {
        if (playbackInfo == null || playbackInfo.timeline.isEmpty()) {
            return maskingIndex == -1 ? 0 : maskingIndex;
        }
        return playbackInfo.timeline.getPeriodByUid(playbackInfo.periodId.uid, period).windowIndex;
    }

    /** ExoPlayerImpl.updatePlaybackInfo: takes the new playback info. */
    public void updateState(PlaybackInfo info, int changeReason, boolean positionDiscontinuity, int discontinuityReason,
            long discontinuityWindowStartPositionUs, int oldMaskingIndex, boolean repeatCurrentMediaItem) {
        this.playbackInfo = info;
    }

    /** ExoPlayerImpl.setVideoSurface. */
    public void setSurface(android.view.Surface surface) {
        this.surface = surface;
    }

    /** ExoPlayerImpl.updatePlayWhenReady: sets play-when-ready with the reason of the change. */
    public abstract void sendCommand(int reason, boolean playWhenReady);
}
