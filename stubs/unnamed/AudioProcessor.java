// Stand-in for media3's AudioProcessor (renamed): takes PCM input, gives processed output, configured by an AudioFormat.
package unnamed;

import java.nio.ByteBuffer;

public interface AudioProcessor {
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(java.nio.ByteOrder.nativeOrder());

    /** The output format for input in audioFormat, or AudioFormat.NOT_SET when the processor stays inactive. */
    AudioFormat configure(AudioFormat audioFormat) throws AudioProcessingException;

    boolean isActive();

    /** Takes the remaining bytes of buffer. */
    void queueInput(ByteBuffer buffer);

    void queueEndOfStream();

    ByteBuffer getOutput();

    boolean isEnded();

    void flush(FlushRequest request);

    void reset();
}
