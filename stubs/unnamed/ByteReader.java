// Stand-in for media3's DefaultExtractorInput (renamed ByteReader): reads and peeks a source from a position; peeked bytes are kept until read.
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class ByteReader implements ExtractorInput {
    private final InputStream source;
    /** The read position in the source. */
    public long position;
    /** The source's length, or -1 (C.LENGTH_UNSET). */
    public final long length;
    private byte[] peekBuffer = new byte[8192];
    /** Where the next peek starts, counted from position; 0 resets the peek. */
    public int peekBufferPosition;
    private int peekBufferLength;

    public ByteReader(InputStream source, long position, long length) {
        this.source = source;
        this.position = position;
        this.length = length;
    }

    public long getPeekPosition() {
        return position + peekBufferPosition;
    }

    /** Peeks length bytes into target; false only when allowEndOfInput and the input ended before the first byte. */
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        if (!advancePeekPosition(length, allowEndOfInput)) return false;
        System.arraycopy(peekBuffer, peekBufferPosition - length, target, offset, length);
        return true;
    }

    public boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException {
        int end = peekBufferPosition + length;
        if (end > peekBuffer.length) peekBuffer = Arrays.copyOf(peekBuffer, Math.max(end, peekBuffer.length * 2));
        while (peekBufferLength < end) {
            int n = source.read(peekBuffer, peekBufferLength, end - peekBufferLength);
            if (n == -1) {
                if (allowEndOfInput && peekBufferLength == peekBufferPosition) return false;
                throw new EOFException();
            }
            peekBufferLength += n;
        }
        peekBufferPosition = end;
        return true;
    }

    /** Reads length bytes into target (peeked ones first); false only when allowEndOfInput and the input ended before the first byte. */
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        int fromPeek = Math.min(peekBufferLength, length);
        System.arraycopy(peekBuffer, 0, target, offset, fromPeek);
        int done = fromPeek;
        while (done < length) {
            int n = source.read(target, offset + done, length - done);
            if (n == -1) {
                if (allowEndOfInput && done == 0) return false;
                throw new EOFException();
            }
            done += n;
        }
        System.arraycopy(peekBuffer, fromPeek, peekBuffer, 0, peekBufferLength - fromPeek);
        peekBufferLength -= fromPeek;
        peekBufferPosition = Math.max(0, peekBufferPosition - fromPeek);
        position += length;
        return true;
    }

    public boolean skipFully(int length, boolean allowEndOfInput) throws IOException {
        return readFully(new byte[length], 0, length, allowEndOfInput);
    }
}
