/*
 * Contract for driving a media codec: starting, flushing and releasing it, queueing plain or
 * encrypted input buffers, dequeuing and releasing output buffers by index, reading the output
 * format and buffers, and registering a listener that runs on a given Handler.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public interface CodecCallbacks {

	void flush();

	/**
	 * By default the operation runs directly on the calling thread, and any
	 * CodecOperationException propagates unchanged.
	 */
	default void runSafely(CodecOperation operation) throws CodecOperationException {
		operation.run();
	}

	void wrapFrame(Surface surface);

	void start();

	void release();

    void setParams(ArrayList parameters);

    MediaFormat getOutputFormat();

    /**
     * By default no codec descriptor is opted out.
     */
    default boolean isOptedOut(CodecDescriptor codecSelection) {
        return false;
    }

    void setVideoScalingMode(int mode);

    void setCallback(CodecCallbackListener callback, Handler handler);

    void setBuffers(ArrayList buffers);

    void queueInputBuffer(int index, int reproduceArgb, int flushCount, long presentationTimestamp);

    void releaseOutputBuffer(int bufferId);

    void setParameters(Bundle arguments);

    int dequeueOutputIndex(MediaCodec.BufferInfo info);

    ByteBuffer getOutputBuffer(int bufferId);

    void setTimeOffset(int index, long offsetUs);

    int dequeueInputIndex();

    void queueEncryptedBuffer(int index, EncryptionInfo declaration, long timestamp, int keyIndex);

    ByteBuffer getBuffer(final int index);
}
