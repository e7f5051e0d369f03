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
}
