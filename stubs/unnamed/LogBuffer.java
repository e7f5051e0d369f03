// Stand-in for protobuf's CodedOutputStream over an OutputStream (renamed): buffers encoded bytes, flush passes them on.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Logger;

public final class LogBuffer {
    public static final Logger logger = Logger.getLogger(LogBuffer.class.getName());

    public final OutputStream out;
    public final int bufferSize;
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    /** Bytes buffered and not yet flushed. */
    public int position;

    public LogBuffer(OutputStream out, int bufferSize) {
        this.out = out;
        this.bufferSize = bufferSize;
    }

    public void write(byte[] bytes) throws IOException {
        buffer.write(bytes, 0, bytes.length);
        position = buffer.size();
        if (position >= bufferSize && bufferSize > 0) {
            flush();
        }
    }

    public void flush() throws IOException {
        buffer.writeTo(out);
        buffer.reset();
        position = 0;
        out.flush();
    }

    // Protobuf wire-format helpers shared by the preference messages.
    static void writeVarint(ByteArrayOutputStream o, long v) {
        while ((v & ~0x7FL) != 0) {
            o.write((int) ((v & 0x7F) | 0x80));
            v >>>= 7;
        }
        o.write((int) v);
    }

    static void writeTag(ByteArrayOutputStream o, int field, int wireType) {
        writeVarint(o, (field << 3) | wireType);
    }

    static void writeLengthDelimited(ByteArrayOutputStream o, int field, byte[] bytes) {
        writeTag(o, field, 2);
        writeVarint(o, bytes.length);
        o.write(bytes, 0, bytes.length);
    }

    static void writeFixed(ByteArrayOutputStream o, long v, int count) {
        for (int i = 0; i < count; i++) {
            o.write((int) (v >>> (8 * i)) & 0xFF);
        }
    }
}
