/*
 * Media source for one playlist item. createPeriod builds an ExoMediaPeriod that reads the item's
 * URI through a fresh byte source and an extractor adapter, and releasePeriod takes such a period
 * down. prepareSourceInternal must run first: it keeps the transfer listener, binds the DRM
 * session manager to the calling thread's Looper and player, and publishes a first timeline.
 * onUpdateTimeline stores the position value and the dynamic and live flags, and publishes a new
 * SinglePeriodTimeline only when one of them changed. The playlist is read and replaced under the
 * instance lock, so updatePlaylist can run on another thread.
 */
package unnamed;

import android.net.Uri;
import android.os.Looper;

public final class ExoMediaSourceImpl extends BaseMediaSource {
    public final Allocator allocator;
    public final DrmSessionManager drmSessionManager;
    public TransitionListener drmSessionReference;
    public final VariantHolder eventListener;
    public final ExtractorHolder extractorHolder;
    public boolean isLive;
    public boolean isPlaying;
    public boolean isSourceReady;
    public boolean isInitialUpdate;
    public long lastPositionUs;
    public final Format loadErrorPolicy;
    public MediaItemHolder playlist;

    public ExoMediaSourceImpl(MediaItemHolder playlist, VariantHolder variantHolder, ExtractorHolder extractorHolder, DrmSessionManager metricsSession, Allocator allocator, Format format) {
        this.playlist = playlist;
        this.eventListener = variantHolder;
        this.extractorHolder = extractorHolder;
        this.drmSessionManager = metricsSession;
        this.allocator = allocator;
        this.loadErrorPolicy = format;
        // Starts true, so the first onUpdateTimeline always refreshes and the first timeline
        // published is wrapped in a ForwardingTimeline.
        this.isInitialUpdate = true;
        // Starts at the same sentinel that onUpdateTimeline replaces with the stored value, so an
        // update carrying it changes nothing.
        this.lastPositionUs = -9223372036854775807L;
    }

    @Override
    public final MediaPeriod createPeriod(Notice mediaPeriodId, Allocator drawContext, long j) {
        ByteSource translator = this.eventListener.createSource();
        TransitionListener mediaEventListener = this.drmSessionReference;
        // The listener kept by prepareSourceInternal is attached to each new source; the cast
        // assumes the holder returns a RoutingByteSource.
        if (mediaEventListener != null) {
            ((RoutingByteSource) translator).addTransferListener(mediaEventListener);
        }
        LocalConfiguration playlistItem = getPlaylist().localConfiguration;
        // getClass() works as a null check: an item without localConfiguration fails here with a
        // NullPointerException.
        playlistItem.getClass();
        Object defaults = ExoMediaPeriod.defaults;
        Uri uri = playlistItem.uri;
        // playerId must be set, which prepareSourceInternal also requires, before any period can
        // be created.
        this.playerId.getClass();
        ExtractorsFactory extractorsFactory = (ExtractorsFactory) this.extractorHolder.factory;
        BundledExtractorsAdapter extractorContext = new BundledExtractorsAdapter(extractorsFactory);
        // Both dispatchers are scoped to this period's id with window index 0.
        LoadDispatcher eventListeners = new LoadDispatcher(this.eventDispatcher.listeners, 0, mediaPeriodId);
        LoadDispatcher drmListeners = new LoadDispatcher(this.drmEventDispatcher.listeners, 0, mediaPeriodId);
        // The item's imageDurationMs, converted to microseconds, is passed to the period as its
        // final long argument.
        long startUs = Constants.msToUs(playlistItem.imageDurationMs);
        return new ExoMediaPeriod(uri, translator, extractorContext, this.drmSessionManager, eventListeners, this.allocator, drmListeners, this, drawContext, this.loadErrorPolicy, startUs, null);
    }

    @Override
    public final synchronized MediaItemHolder getPlaylist() {
        return this.playlist;
    }

    @Override
    public final void prepareSourceInternal(TransitionListener mediaEventListener) {
        // Stored so that later createPeriod calls attach the same listener to their sources.
        this.drmSessionReference = mediaEventListener;
        Looper myLooper = Looper.myLooper();
        myLooper.getClass();
        MetricsSession playerId = this.playerId;
        playerId.getClass();
        DrmSessionManager metricsSession = this.drmSessionManager;
        // The manager is bound to the looper and player before prepare() is called; both must be
        // non-null or the getClass() checks above throw.
        metricsSession.setPlayer(myLooper, playerId);
        metricsSession.prepare();
        // At this point isInitialUpdate is still true, so the published timeline is wrapped.
        refreshSourceInfo();
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        ExoMediaPeriod exoMediaPeriod = (ExoMediaPeriod) mediaPeriod;
        // Streams and their DRM sessions are released only for a prepared period; the loader
        // release, handler clearing and released flag below run in every case.
        if (exoMediaPeriod.prepared) {
            for (ExoStream exoStream : exoMediaPeriod.streams) {
                exoStream.release();
                DrmSessionRef drmSessionRef = exoStream.drmSession;
                if (drmSessionRef != null) {
                    drmSessionRef.releaseSession(exoStream.drmEventDispatcher);
                    // Both DRM references are cleared once the session is released, so the stream
                    // no longer points to it.
                    exoStream.drmSession = null;
                    exoStream.drmSessionRef = null;
                }
            }
        }
        exoMediaPeriod.loadErrorPolicy.release(exoMediaPeriod);
        // Passing null removes every pending callback and message, so nothing queued for this
        // period runs after release.
        exoMediaPeriod.handler.removeCallbacksAndMessages(null);
        exoMediaPeriod.callback = null;
        exoMediaPeriod.released = true;
    }

    @Override
    public final void releaseSourceInternal() {
        this.drmSessionManager.release();
    }

    @Override
    public final synchronized void updatePlaylist(MediaItemHolder playlist) {
        this.playlist = playlist;
    }

    public final void refreshSourceInfo() {
        Object obj = SinglePeriodTimeline.placeholder;
        long j = this.lastPositionUs;
        boolean z = this.isPlaying;
        boolean z2 = this.isLive;
        MediaItemHolder playlist = getPlaylist();
        // The live configuration is attached only when isLive is set; otherwise null is passed.
        ParamsHolder playlistExtra = z2 ? playlist.liveConfiguration : null;
        // lastPositionUs is passed twice and isPlaying, the dynamic flag from the last timeline
        // info, is the only boolean argument taken from state; the other two are false.
        ByteSeriesStore timeline = new SinglePeriodTimeline(-9223372036854775807L, -9223372036854775807L, j, j, 0L, 0L, z, false, false, null, playlist, playlistExtra);
        // Only timelines built while isInitialUpdate is still true are wrapped; after the first
        // onUpdateTimeline the plain timeline is sent.
        notifySourceInfoRefreshed(this.isInitialUpdate ? new ForwardingTimeline(timeline) : timeline);
    }

    public final void onUpdateTimeline(long j, TimelineInfo timelineInfo, boolean z) {
        // Once a non-placeholder timeline has been seen, placeholder updates are dropped, so they
        // can never replace real information.
        if (this.isSourceReady && timelineInfo.isPlaceholder()) {
            return;
        }
        this.isSourceReady = !timelineInfo.isPlaceholder();
        // Example: lastPositionUs is 5000000 and the sentinel arrives, so j becomes 5000000 and
        // only a flag change can still trigger a refresh.
        if (j == -9223372036854775807L) {
            j = this.lastPositionUs;
        }
        boolean isDynamic = timelineInfo.isDynamic();
        // A refresh happens on the first call or when the position value, the dynamic flag or the
        // live flag differs from what is stored.
        if (this.isInitialUpdate || this.lastPositionUs != j || this.isPlaying != isDynamic || this.isLive != z) {
            this.lastPositionUs = j;
            this.isPlaying = isDynamic;
            this.isLive = z;
            this.isInitialUpdate = false;
            refreshSourceInfo();
        }
    }
}
