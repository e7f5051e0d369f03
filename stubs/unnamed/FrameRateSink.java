// Stand-in for media3's video frame release control as a frame-rate listener reaches it (renamed): its release helper.
package unnamed;

public class FrameRateSink {
    public final FrameReleaseHelper releaseHelper = new FrameReleaseHelper();
}
