// Stand-in for media3's ExoPlayerImpl (renamed): opens the item's URI (HTTP GET through okhttp, or a file) on a loader thread, goes through the playback states (buffering, ready, ended; idle on error), keeps a position clock, reports the tracks it finds (decodable when every Android device has the decoder) and a failed source as a PlaybackException; no decoding, no pixels.
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PlaybackPlayer implements ExoPlayer {
    public static final int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3, STATE_ENDED = 4;
    /** The decoders every Android device has (the CDD's media formats); other formats (AC-3, DTS, TrueHD, MPEG-2 video...) are FORMAT_UNSUPPORTED_SUBTYPE, as on a phone without them. */
    private static final java.util.Set<String> DEVICE_DECODERS = new java.util.HashSet<>(java.util.Arrays.asList(
            "video/avc", "video/hevc", "video/x-vnd.on2.vp8", "video/x-vnd.on2.vp9", "video/av01", "video/3gpp", "video/mp4v-es",
            "audio/mp4a-latm", "audio/mpeg", "audio/opus", "audio/vorbis", "audio/flac", "audio/raw", "audio/3gpp", "audio/amr-wb"));

    public final Context context;
    public final CopyOnWriteArrayList<PlaybackListener> listeners = new CopyOnWriteArrayList<>();
    private final HttpSourceFactory sourceFactory;
    private final Handler handler;
    private final Runnable tick = this::tick;
    private MediaItemHolder mediaItem;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean isPlaying;
    private boolean released;
    private int generation;
    private long positionBaseMs;
    private long clockStartMs;
    private long durationMs = MediaProbe.TIME_UNSET;
    private int repeatMode;
    private float volume = 1f;
    private TrackParams trackParams = TrackParams.DEFAULT;
    private List<TrackGroup> groups = new ArrayList<>();
    private TrackGroupList tracks = TrackGroupList.EMPTY;

    public PlaybackPlayer(PlayerBuilder builder) {
        this.context = builder.context;
        Object factory = builder.mediaSourceFactory != null ? builder.mediaSourceFactory.get() : null;
        this.sourceFactory = factory instanceof HttpSourceFactory ? (HttpSourceFactory) factory : new HttpSourceFactory(null);
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** setMediaItem under the name the subtitle attach code calls. */
    public void setSource(MediaItemHolder item) {
        setMediaItem(item);
    }

    /** getCurrentPosition under the name the subtitle attach code calls. */
    public long position() {
        return getCurrentPosition();
    }

    public void setMediaItem(MediaItemHolder item) {
        generation++;
        mediaItem = item;
        positionBaseMs = 0;
        clockStartMs = SystemClock.elapsedRealtime();
        durationMs = MediaProbe.TIME_UNSET;
        setTracks(new ArrayList<>());
        // Unlike ExoPlayer, where a prepared player stays prepared and loads a newly set item by
        // itself, this falls back to STATE_IDLE, so prepare() has to be called again before
        // anything plays.
        setState(STATE_IDLE);
    }

    public void prepare() {
        if (released || mediaItem == null || mediaItem.localConfiguration == null) return;
        if (playbackState != STATE_IDLE) return;
        final int gen = ++generation;
        final LocalConfiguration config = mediaItem.localConfiguration;
        final Object[] http = sourceFactory.httpSettings();
        setState(STATE_BUFFERING);
        Thread loader = new Thread(() -> {
            Object result;
            try {
                result = MediaProbe.open(config.uri.toString(), config.mimeType, (String) http[0], (Integer) http[1], (Integer) http[2]);
            } catch (MediaProbe.OpenException e) {
                result = e;
            }
            final Object done = result;
            handler.post(() -> loaded(gen, config, done));
        }, "player-loader");
        loader.setDaemon(true);
        loader.start();
    }

    private void loaded(int gen, LocalConfiguration config, Object result) {
        if (gen != generation || released) return;
        if (result instanceof MediaProbe.OpenException) {
            MediaProbe.OpenException e = (MediaProbe.OpenException) result;
            Throwable cause = e.code == 2004 ? new HttpDataSourceException(e.getMessage(), Uri.parse(e.uri)) : e;
            PlaybackException error = new PlaybackException("Source error", cause, e.code);
            setState(STATE_IDLE);
            // Only onPlayerError fires and the error is kept nowhere; ExoPlayer also calls
            // onPlayerErrorChanged and returns the error from getPlayerError until the next
            // prepare.
            for (PlaybackListener l : listeners) l.onPlayerError(error);
            return;
        }
        MediaProbe probe = (MediaProbe) result;
        durationMs = probe.durationMs;
        List<TrackGroup> found = new ArrayList<>();
        for (MediaProbe.Track t : probe.tracks) {
            TrackFormat format = new TrackFormat();
            format.p = t.mimeType;
            format.l = t.codecs;
            format.d = t.language;
            format.b = t.label;
            format.w = t.width;
            format.x = t.height;
            format.J = t.channels > 0 ? t.channels : -1;
            if (t.type == 2 && !found.isEmpty() && found.get(0).type == 2) {
                // Variants of one video stream are one adaptive group.
                TrackGroup video = found.get(0);
                TrackFormat[] formats = java.util.Arrays.copyOf(video.formats, video.formats.length + 1);
                formats[video.formats.length] = format;
                found.set(0, new TrackGroup(2, formats));
            } else {
                found.add(new TrackGroup(t.type, new TrackFormat[] {format}));
            }
        }
        List subtitles = config.subtitleConfigurations;
        if (subtitles != null) {
            for (Object o : subtitles) {
                ImageSource subtitle = (ImageSource) o;
                TrackFormat format = new TrackFormat();
                format.p = subtitle.tag;
                found.add(new TrackGroup(3, new TrackFormat[] {format}));
            }
        }
        setTracks(found);
        positionBaseMs = durationMs > 0 ? Math.min(positionBaseMs, durationMs) : positionBaseMs;
        clockStartMs = SystemClock.elapsedRealtime();
        setState(STATE_READY);
    }

    /** Picks the tracks as media3's default selector would: all video variants, the first (or default) audio and text, unless overridden or disabled. */
    private void setTracks(List<TrackGroup> found) {
        groups = found;
        List<TrackGroupHolder> holders = new ArrayList<>();
        boolean[] typeTaken = new boolean[8];
        for (TrackGroup g : found) {
            if (trackParams.overrides.containsKey(g)) typeTaken[g.type] = true;
        }
        List subtitles = mediaItem != null && mediaItem.localConfiguration != null ? mediaItem.localConfiguration.subtitleConfigurations : null;
        int firstSideLoaded = subtitles == null ? found.size() : found.size() - subtitles.size();
        for (int index = 0; index < found.size(); index++) {
            TrackGroup g = found.get(index);
            int n = g.formats.length;
            int[] support = new int[n];
            boolean[] selected = new boolean[n];
            // Support is 4 (FORMAT_HANDLED) or 1 (FORMAT_UNSUPPORTED_SUBTYPE) by MIME type alone,
            // and text is always 4; media3 asks the device's codecs, which also weigh codec
            // profile and frame size, and its text renderer, which rejects text MIME types it
            // cannot parse.
            for (int i = 0; i < n; i++) support[i] = g.type == 3 || DEVICE_DECODERS.contains(g.formats[i].p) ? 4 : 1;
            boolean disabled = trackParams.disabledTrackTypes.contains(g.type);
            TrackOverride override = (TrackOverride) trackParams.overrides.get(g);
            boolean sideLoadedDefault = false;
            if (g.type == 3 && index >= firstSideLoaded) {
                sideLoadedDefault = ((ImageSource) subtitles.get(index - firstSideLoaded)).enabled;
            }
            if (!disabled) {
                if (override != null) {
                    for (Object i : override.trackIndices) selected[(Integer) i] = true;
                } else if (!typeTaken[g.type] && (g.type != 3 || sideLoadedDefault)) {
                    // Unlike media3's default selector, which never picks a format the device
                    // cannot decode and ranks audio and text by language and flags, this takes
                    // every video variant and the first audio group even when their support is 1.
                    if (g.type == 2) java.util.Arrays.fill(selected, true);
                    else selected[0] = true;
                    typeTaken[g.type] = true;
                }
            }
            holders.add(new TrackGroupHolder(g, support, selected));
        }
        tracks = new TrackGroupList(new TrackGroupArrayInput(holders.toArray()));
        for (PlaybackListener l : listeners) l.onTracksChanged(tracks);
    }

    private void setState(int state) {
        if (state == playbackState) {
            updatePlaying();
            return;
        }
        positionBaseMs = getCurrentPosition();
        clockStartMs = SystemClock.elapsedRealtime();
        playbackState = state;
        for (PlaybackListener l : listeners) l.onPlaybackStateChanged(state);
        updatePlaying();
    }

    private void updatePlaying() {
        boolean now = playWhenReady && playbackState == STATE_READY;
        if (now == isPlaying) return;
        positionBaseMs = getCurrentPosition();
        clockStartMs = SystemClock.elapsedRealtime();
        isPlaying = now;
        handler.removeCallbacks(tick);
        if (now) handler.postDelayed(tick, 250);
        for (PlaybackListener l : listeners) l.onIsPlayingChanged(now);
    }

    private void tick() {
        if (!isPlaying) return;
        if (durationMs > 0 && getCurrentPosition() >= durationMs) {
            if (repeatMode != 0) {
                positionBaseMs = 0;
                clockStartMs = SystemClock.elapsedRealtime();
            } else {
                positionBaseMs = durationMs;
                clockStartMs = SystemClock.elapsedRealtime();
                setState(STATE_ENDED);
                return;
            }
        }
        handler.postDelayed(tick, 250);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        positionBaseMs = getCurrentPosition();
        clockStartMs = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        for (PlaybackListener l : listeners) l.onPlayWhenReadyChanged(1, playWhenReady);
        updatePlaying();
    }

    public boolean isPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public long getCurrentPosition() {
        long position = isPlaying ? positionBaseMs + (SystemClock.elapsedRealtime() - clockStartMs) : positionBaseMs;
        return durationMs > 0 ? Math.min(position, durationMs) : position;
    }

    /** C.TIME_UNSET while the length is unknown. */
    public long getDuration() {
        return durationMs;
    }

    public void seekTo(long positionMs) {
        positionBaseMs = Math.max(0, durationMs > 0 ? Math.min(positionMs, durationMs) : positionMs);
        clockStartMs = SystemClock.elapsedRealtime();
        if (playbackState == STATE_ENDED) {
            setState(STATE_BUFFERING);
            handler.post(() -> {
                if (playbackState == STATE_BUFFERING) setState(STATE_READY);
            });
        }
    }

    public TrackGroupList getTracks() {
        return tracks;
    }

    public TrackParams getTrackSelectionParameters() {
        return trackParams;
    }

    public void setTrackSelectionParameters(TrackParams params) {
        trackParams = params;
        if (!groups.isEmpty()) setTracks(groups);
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(volume, 1f));
    }

    public float getVolume() {
        return volume;
    }

    public void release() {
        released = true;
        generation++;
        handler.removeCallbacks(tick);
        isPlaying = false;
        playbackState = STATE_IDLE;
        listeners.clear();
    }
}
