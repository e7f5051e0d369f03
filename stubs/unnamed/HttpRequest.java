// Stand-in for okhttp3.Request under its renamed name; holds the real request that RequestBuilder built.
package unnamed;

import okhttp3.Request;

public final class HttpRequest {
    public final Request request;
    /**
     * The decompiled code merged this class with others of five fields (media3's
     * MediaCodecAdapter.Configuration: codecInfo, mediaFormat, surface, crypto, loudness controller);
     * they read them under these names.
     */
    public Object url;
    public Object method;
    public Object body;
    public Object tags;
    public Object cache;

    /** MediaPeriodQueueTracker.mediaPeriodIdTimelines: the timeline each known period id (Notice) belongs to. */
    public final java.util.HashMap<Object, ByteSeriesStore> entryTimelines = new java.util.HashMap<>();

    public HttpRequest(Request request) {
        this.request = request;
    }

    /**
     * MediaPeriodQueueTracker.findCurrentPlayerMediaPeriodInQueue: the queued id of the player's
     * current period (the playing id when the queue is empty), or null. Ads are not matched.
     */
    public static Notice findMatch(StateOwner player, ImmutableList queue, Notice playing, Period period) {
        ByteSeriesStore timeline = player.snapshot();
        Object uid = timeline.isEmpty() ? null : timeline.getPeriod(player.currentPeriodIndex, period).uid;
        for (Object o : queue) {
            Notice id = (Notice) o;
            if (!id.isAd() && java.util.Objects.equals(id.uid, uid)) return id;
        }
        if (queue.isEmpty() && playing != null && !playing.isAd() && java.util.Objects.equals(playing.uid, uid)) return playing;
        return null;
    }

    /**
     * MediaPeriodQueueTracker.updateMediaPeriodTimelines: maps the queued ids (or, with an empty
     * queue, the playing, reading and current ids) to the timeline they are in.
     */
    public void updateEntries(ByteSeriesStore timeline) {
        java.util.HashMap<Object, ByteSeriesStore> next = new java.util.HashMap<>();
        java.util.List queue = method == null ? java.util.Collections.emptyList() : (java.util.List) method;
        if (queue.isEmpty()) {
            addEntry(next, tags, timeline);
            if (!java.util.Objects.equals(cache, tags)) addEntry(next, cache, timeline);
            if (!java.util.Objects.equals(body, tags) && !java.util.Objects.equals(body, cache)) addEntry(next, body, timeline);
        } else {
            for (Object id : queue) addEntry(next, id, timeline);
            if (!queue.contains(body)) addEntry(next, body, timeline);
        }
        entryTimelines.clear();
        entryTimelines.putAll(next);
    }

    /** An id whose period is not in the timeline keeps the timeline it had, if any. */
    private void addEntry(java.util.Map<Object, ByteSeriesStore> map, Object id, ByteSeriesStore timeline) {
        if (id == null) return;
        if (timeline.indexOf(((Notice) id).uid) != -1) {
            map.put(id, timeline);
        } else if (entryTimelines.get(id) != null) {
            map.put(id, entryTimelines.get(id));
        }
    }
}
