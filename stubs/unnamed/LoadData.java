// Stand-in for media3's MediaLoadData (renamed): what was loaded: data and track type, format, selection, and the media times.
package unnamed;

public class LoadData {
    public final int dataType;
    public final int trackType;
    public final Object trackFormat;
    public final int trackSelectionReason;
    public final Object trackSelectionData;
    public final long mediaStartTimeMs;
    public final long mediaEndTimeMs;

    public LoadData(int dataType, int trackType, Object trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.mediaStartTimeMs = mediaStartTimeMs;
        this.mediaEndTimeMs = mediaEndTimeMs;
    }
}
