/*
 * Base for audio processors that holds the input and output formats, an end-of-stream flag and a
 * reusable output buffer. configure records the input format and asks onConfigure for the output
 * format, and a processor is active while that output is not NOT_SET. Subclasses fill the buffer
 * returned by replaceOutputBuffer, and getOutput hands it out once. flush and reset clear pending
 * output and the end flag and then call their hooks. reset also drops the buffer and sets every
 * format back to NOT_SET.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {
    public AudioFormat inputAudioFormat;
    public boolean inputEnded;
    public AudioFormat outputAudioFormat;
    /**
     * buffer is the storage kept for reuse; outputBuffer is what getOutput returns next, and it is
     * EMPTY_BUFFER when nothing is pending.
     */
    public ByteBuffer buffer = AudioProcessor.EMPTY_BUFFER;
    public ByteBuffer outputBuffer = AudioProcessor.EMPTY_BUFFER;
    public AudioFormat pendingInputFormat = AudioFormat.NOT_SET;
    public AudioFormat pendingOutputFormat = AudioFormat.NOT_SET;

    public BaseAudioProcessor() {
        AudioFormat audioFormat = AudioFormat.NOT_SET;
        this.inputAudioFormat = audioFormat;
        outputAudioFormat = audioFormat;
    }

    @Override // unnamed.AudioProcessor
    public final AudioFormat configure(AudioFormat audioFormat) throws AudioProcessingException {
        inputAudioFormat = audioFormat;
        outputAudioFormat = onConfigure(audioFormat);
        // An inactive processor reports NOT_SET to the caller, but outputAudioFormat still keeps
        // what onConfigure returned.
        return isActive() ? outputAudioFormat : AudioFormat.NOT_SET;
    }

    public AudioFormat onConfigure(AudioFormat inputAudioFormat) throws AudioProcessingException {
        // Only encoding 2 is accepted and any other encoding throws; an encoding-2 format with
        // sample rate -1 yields NOT_SET, which leaves the processor inactive.
        if (inputAudioFormat.encoding == 2) {
            return inputAudioFormat.sampleRate == -1 ? AudioFormat.NOT_SET : inputAudioFormat;
        }
        throw new AudioProcessingException(inputAudioFormat);
    }

    @Override // unnamed.AudioProcessor
    public boolean isActive() {
        return outputAudioFormat != AudioFormat.NOT_SET;
    }

    @Override // unnamed.AudioProcessor
    public final void queueEndOfStream() {
        inputEnded = true;
        onQueueEndOfStream();
    }

    @Override // unnamed.AudioProcessor
    public ByteBuffer getOutput() {
        ByteBuffer byteBuffer = outputBuffer;
        // Pending output is handed out once; a second call before new output is written returns
        // EMPTY_BUFFER.
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override // unnamed.AudioProcessor
    public boolean isEnded() {
        // Compares by identity: ended only once end of stream was queued and getOutput has taken
        // the last buffer.
        return inputEnded && outputBuffer == AudioProcessor.EMPTY_BUFFER;
    }

    @Override // unnamed.AudioProcessor
    public final void flush(FlushRequest request) {
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        inputEnded = false;
        // flush keeps the configured formats and copies them into the pending fields rather than
        // clearing them.
        pendingInputFormat = inputAudioFormat;
        pendingOutputFormat = outputAudioFormat;
        onFlush();
    }

    @Override // unnamed.AudioProcessor
    public final void reset() {
        ByteBuffer byteBuffer = AudioProcessor.EMPTY_BUFFER;
        outputBuffer = byteBuffer;
        inputEnded = false;
        buffer = byteBuffer;
        AudioFormat audioFormat = AudioFormat.NOT_SET;
        inputAudioFormat = audioFormat;
        outputAudioFormat = audioFormat;
        pendingInputFormat = audioFormat;
        pendingOutputFormat = audioFormat;
        onReset();
    }

    public void onQueueEndOfStream() {
    }

    public void onFlush() {
    }

    public void onReset() {
    }

    public final ByteBuffer replaceOutputBuffer(int count) {
        // Allocates a new direct, native-order buffer only when the current one is too small;
        // asking for 100 bytes with a 4096-byte buffer reuses it after clear(), so its limit is
        // 4096, not 100.
        if (buffer.capacity() < count) {
            buffer = ByteBuffer.allocateDirect(count).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) buffer).clear();
        }
        outputBuffer = buffer;
        return buffer;
    }
}
