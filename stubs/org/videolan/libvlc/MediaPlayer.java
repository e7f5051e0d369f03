// Stand-in for libVLC 3's MediaPlayer (native code that can't be had): opens the media's URI (HTTP GET through okhttp, or a file), sends VLC's events on the main looper (opening, playing, buffering, time, length, tracks, end, error) and keeps a position clock; no decoding, no pixels.
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.videolan.libvlc.util.VLCVideoLayout;

import unnamed.MediaProbe;

public class MediaPlayer {
    private static final int OPENING = 0x102, BUFFERING = 0x103, PLAYING = 0x104, PAUSED = 0x105, STOPPED = 0x106,
            END_REACHED = 0x109, ERROR = 0x10a, TIME_CHANGED = 0x10b, SEEKABLE_CHANGED = 0x10d, LENGTH_CHANGED = 0x111,
            ES_ADDED = 0x114, ES_SELECTED = 0x116;

    public enum ScaleType { SURFACE_BEST_FIT, SURFACE_FIT_SCREEN, SURFACE_FILL, SURFACE_16_9, SURFACE_4_3, SURFACE_ORIGINAL }

    public interface EventListener {
        void onEvent(Event event);
    }

    public static class Event {
        public final int type;
        private final long arg1;
        private final float argf;

        Event(int type, long arg1, float argf) {
            this.type = type;
            this.arg1 = arg1;
            this.argf = argf;
        }

        public float getBuffering() {
            return argf;
        }

        public long getTimeChanged() {
            return arg1;
        }

        public long getLengthChanged() {
            return arg1;
        }

        public boolean getSeekable() {
            return arg1 != 0;
        }

        public int getVoutCount() {
            return (int) arg1;
        }
    }

    public static class TrackDescription {
        public final int id;
        public final String name;

        public TrackDescription(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public final LibVLC libVLC;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            long time = getTime();
            if (length > 0 && time >= length) {
                clockBase = length;
                playing = false;
                opened = false;
                send(END_REACHED, 0, 0);
                return;
            }
            send(TIME_CHANGED, time, 0);
            handler.postDelayed(this, 250);
        }
    };
    private EventListener listener;
    private Media media;
    private ScaleType scale = ScaleType.SURFACE_BEST_FIT;
    private int generation;
    private boolean opened;
    private boolean playing;
    private long clockBase;
    private long clockStart;
    private long length;
    private boolean seekable;
    private TrackDescription[] audioTracks;
    private TrackDescription[] spuTracks;
    private int audioTrack = -1;
    private int spuTrack = -1;

    public MediaPlayer(LibVLC libVLC) {
        this.libVLC = libVLC;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the value in this stub, which draws nothing; libVLC applies it to the video
     * output.
     */
    public void setVideoScale(ScaleType type) {
        this.scale = type;
    }

    /**
     * Ignores its arguments in this stub, so no video is shown; libVLC's attachViews connects the
     * player's video output to the layout's surfaces.
     */
    public void attachViews(VLCVideoLayout layout, Object displayManager, boolean enableSubtitles, boolean useTextureView) {
    }

    /**
     * Does nothing in this stub; libVLC's detachViews disconnects the video output that
     * attachViews connected.
     */
    public void detachViews() {
    }

    public void setMedia(Media media) {
        stop();
        this.media = media;
    }

    public void play() {
        if (media == null || playing) return;
        if (opened) {
            clockStart = SystemClock.elapsedRealtime();
            playing = true;
            send(PLAYING, 0, 0);
            handler.post(tick);
            return;
        }
        final int gen = ++generation;
        final Media m = media;
        send(OPENING, 0, 0);
        Thread opener = new Thread(() -> {
            MediaProbe probe = null;
            try {
                probe = MediaProbe.open(m.uri.toString(), "*/*", m.option("http-user-agent"), 10000, 20000);
            } catch (MediaProbe.OpenException e) {
                android.util.Log.w("VLC", "open failed: " + e.getMessage());
            }
            final MediaProbe result = probe;
            handler.post(() -> opened(gen, m, result));
        }, "vlc-open");
        opener.setDaemon(true);
        opener.start();
    }

    private void opened(int gen, Media m, MediaProbe probe) {
        if (gen != generation) return;
        if (probe == null) {
            send(ERROR, 0, 0);
            return;
        }
        opened = true;
        length = probe.durationMs > 0 ? probe.durationMs : 0;
        seekable = length > 0;
        List<TrackDescription> audio = new ArrayList<>();
        List<TrackDescription> spu = new ArrayList<>();
        for (MediaProbe.Track t : probe.tracks) {
            List<TrackDescription> list = t.type == 1 ? audio : t.type == 3 ? spu : null;
            if (list == null) continue;
            if (list.isEmpty()) list.add(new TrackDescription(-1, "Disable"));
            String name = t.label != null ? t.label : "Track " + list.size();
            if (t.language != null && t.label == null) name = name + " - [" + t.language + "]";
            list.add(new TrackDescription(list.size() - 1, name));
        }
        audioTracks = audio.isEmpty() ? null : audio.toArray(new TrackDescription[0]);
        spuTracks = spu.isEmpty() ? null : spu.toArray(new TrackDescription[0]);
        audioTrack = audioTracks != null ? 0 : -1;
        spuTrack = -1;
        String start = m.option("start-time");
        long startMs = 0;
        try {
            if (start != null) startMs = (long) (Double.parseDouble(start) * 1000);
        } catch (NumberFormatException ignored) {
        }
        clockBase = seekable ? Math.min(startMs, length) : 0;
        clockStart = SystemClock.elapsedRealtime();
        playing = true;
        send(PLAYING, 0, 0);
        send(BUFFERING, 0, 100f);
        if (length > 0) send(LENGTH_CHANGED, length, 0);
        send(SEEKABLE_CHANGED, seekable ? 1 : 0, 0);
        for (int i = 0; i < probe.tracks.size(); i++) {
            if (probe.tracks.get(i).type != 2) send(ES_ADDED, i, 0);
        }
        handler.post(tick);
    }

    private void send(int type, long arg, float argf) {
        EventListener l = listener;
        if (l != null) l.onEvent(new Event(type, arg, argf));
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        if (!playing) return;
        clockBase = getTime();
        playing = false;
        handler.removeCallbacks(tick);
        send(PAUSED, 0, 0);
    }

    public void stop() {
        generation++;
        handler.removeCallbacks(tick);
        boolean wasActive = opened || playing;
        playing = false;
        opened = false;
        clockBase = 0;
        if (wasActive) send(STOPPED, 0, 0);
    }

    public void release() {
        stop();
        listener = null;
        media = null;
    }

    /**
     * Computed here from elapsed real time since play or setTime, not from decoded media as in
     * libVLC; for example, clockBase 5000 with 1200 ms since clockStart gives 6200.
     */
    public long getTime() {
        return playing ? clockBase + (SystemClock.elapsedRealtime() - clockStart) : clockBase;
    }

    public void setTime(long time) {
        if (!seekable) return;
        clockBase = Math.max(0, Math.min(time, length));
        clockStart = SystemClock.elapsedRealtime();
        send(TIME_CHANGED, clockBase, 0);
    }

    public long getLength() {
        return length;
    }

    public boolean isSeekable() {
        return seekable;
    }

    public TrackDescription[] getAudioTracks() {
        return audioTracks;
    }

    public TrackDescription[] getSpuTracks() {
        return spuTracks;
    }

    public int getAudioTrack() {
        return audioTrack;
    }

    public int getSpuTrack() {
        return spuTrack;
    }

    /**
     * Returns true for any id in this stub, without checking that a track has it, unlike libVLC,
     * whose result reports whether the native selection succeeded.
     */
    public boolean setAudioTrack(int id) {
        audioTrack = id;
        send(ES_SELECTED, id, 0);
        return true;
    }

    public boolean setSpuTrack(int id) {
        spuTrack = id;
        send(ES_SELECTED, id, 0);
        return true;
    }
}
