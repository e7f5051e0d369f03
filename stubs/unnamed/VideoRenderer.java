// Stand-in for media3's MediaCodecVideoRenderer (renamed), the part a frame-rate change reaches: its release control and its output state, applied again after a change.
package unnamed;

public class VideoRenderer {
    public final FrameRateSink releaseControl = new FrameRateSink();
    public Object outputState;
    /** The output state applied last. */
    public Object appliedOutputState;

    public void applyOutputState(Object state) {
        this.appliedOutputState = state;
        releaseControl.releaseHelper.update(true);
    }
}
