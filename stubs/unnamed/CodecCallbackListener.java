// Stand-in for media3's MediaCodecAdapter.OnFrameRenderedListener (renamed): told when a frame was rendered.
package unnamed;

public interface CodecCallbackListener {
    void onFrameRendered(CodecCallbacks codec, long presentationTimeUs, long nanoTime);
}
