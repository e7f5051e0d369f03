// Stand-in for media3's MediaPeriodQueue snapshot (renamed): the ids of the media periods in the player's queue.
package unnamed;

public interface RouteSource {
    /** The queued media period ids (MediaSource.MediaPeriodId, here Notice), playing period first. */
    TrackGroupArrayInput routes();
}
