// Stand-in for okio.Buffer (renamed, the internals a Source fills): a circular list of segments and its byte count.
package unnamed;

public class BufferSink {
    public BufferSegment head;
    public long size;

    /** A tail segment with room for at least minimumCapacity bytes, appended when needed. */
    public BufferSegment writableSegment(int minimumCapacity) {
        if (minimumCapacity < 1 || minimumCapacity > BufferSegment.SIZE) {
            throw new IllegalArgumentException("unexpected capacity");
        }
        if (head == null) {
            BufferSegment result = SegmentPool.take();
            head = result;
            result.prev = result;
            result.next = result;
            return result;
        }
        BufferSegment tail = head.prev;
        if (tail.limit + minimumCapacity > BufferSegment.SIZE || !tail.owner) {
            tail = tail.push(SegmentPool.take());
        }
        return tail;
    }

    /** skip(byteCount): discards that many bytes from the head, giving emptied segments back to the pool. */
    public void release(long byteCount) throws java.io.EOFException {
        while (byteCount > 0) {
            BufferSegment segment = head;
            if (segment == null) {
                throw new java.io.EOFException();
            }
            int toSkip = (int) Math.min(byteCount, segment.limit - segment.pos);
            size -= toSkip;
            byteCount -= toSkip;
            segment.pos += toSkip;
            if (segment.pos == segment.limit) {
                head = segment.pop();
                SegmentPool.recycle(segment);
            }
        }
    }
}
