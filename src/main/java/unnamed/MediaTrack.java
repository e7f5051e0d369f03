/*
 * Declares a media track's contract: matching another track, seeking via a handle, size,
 * readiness, flags, a callback, and accessors for readers and tables.
 */
package unnamed;

public interface MediaTrack {
    boolean matches(MediaTrack other);

    TrackSeek seek(TrackHandle handle);

    int getSize();

    boolean isReady();

    void setCallback(Callback callback);

    int getFlags();

    TrackIndex getConfig();

    TrackReader getIndexReader();

    public TrackReader getHandler();

    public TrackHandle getTable();

    public TrackReader getReader();

    public int getTrackCount();

    public TrackReader getSeekTable();
}
