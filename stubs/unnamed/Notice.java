// Stand-in for media3's MediaSource.MediaPeriodId (renamed): names the media period an event is about.
package unnamed;

public class Notice {
}
