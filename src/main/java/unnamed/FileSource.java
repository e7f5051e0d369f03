/*
 * streams bytes from a shared file handle into a segmented buffer, starting at this source's own
 * position and advancing it by the bytes delivered. Several sources can share one handle: every
 * read seeks and then reads while synchronized on the handle, so one source's seek can't move
 * another's file pointer mid-read. Closing decrements the handle's open stream count under its
 * lock. The random access file itself is closed only when this was the last open stream and the
 * handle was already marked closed.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class FileSource implements OkioSource {

    public final FileHandle file;
    public long position;
    public boolean closed;

    public FileSource(FileHandle file, long position) {
        this.file = file;
        this.position = position;
    }

    @Override
    public final Timeout getTimeout() {
        return Timeout.NONE;
    }

    @Override
    public final void close() throws IOException {
        FileHandle file = this.file;
        // the closed flag makes close idempotent, so each source decrements the shared stream
        // count at most once.
        if (closed) {
            return;
        }
        closed = true;

        /* the file is closed once the last stream is gone and the handle itself was closed */

        ReentrantLock lock = file.lock;
        lock.lock();
        try {
            if (--file.openStreamCount != 0) {
                return;
            }
            if (!file.closed) {
                return;
            }
        } finally {
            lock.unlock();
        }
        // the close runs on the same monitor as reads, so it can't happen in the middle of another
        // source's seek and read.
        synchronized (file) {
            file.randomAccessFile.close();
        }
    }

    @Override
    public final long read(long byteCount, BufferSink buffer) {
        try {
            buffer.getClass();
            if (closed) {
                Errors.illegalState("closed");
                return 0L;
            }

            FileHandle file = this.file;

            long position = this.position;

            if (byteCount < 0) {
                Errors.illegalArgument(Messages.withPrefix(byteCount, "byteCount < 0: "));
            }
            else {
                // for example, position 100 and byteCount 10000 give endPosition 10100.
                long endPosition = position + byteCount;

                long pos = position;

                boolean exhausted = false;

                while (pos < endPosition) {

                    BufferSegment segment = buffer.writableSegment(1);

                    byte[] data = segment.data;

                    int limit = segment.limit;

                    // each chunk is capped by the free room in the current 8192-byte segment: with
                    // limit 8000 and 10000 bytes still wanted, toRead is 192.
                    int toRead = (int) Math.min(endPosition - pos, 8192 - limit);

                    int bytesRead;

                    synchronized (file) {

                        data.getClass();

                        // the seek is repeated for every chunk because other sources on the same
                        // handle move the shared file pointer.
                        file.randomAccessFile.seek(pos);

                        int totalRead = 0;

                        // keeps reading until the chunk is full or end of file; end of file with
                        // nothing read is reported as -1.
                        while (totalRead < toRead) {
                            int read = file.randomAccessFile.read(data, limit + totalRead, toRead - totalRead);

                            if (read != -1) {
                                totalRead += read;
                            }
                            else {
                                if (totalRead == 0) {
                                    totalRead = -1;
                                }
                                break;
                            }
                        }

                        bytesRead = totalRead;
                    }

                    /* end of file */

                    if (bytesRead == -1) {
                        // a segment taken for this read that ended up holding no bytes is unlinked
                        // from the buffer and returned to the pool.
                        if (segment.pos == segment.limit) {
                            buffer.head = segment.pop();
                            SegmentPool.recycle(segment);
                        }

                        // exhausted is true only if end of file came before any byte in this call;
                        // a partial read still returns the bytes it got.
                        exhausted = position == pos;

                        break;
                    }

                    segment.limit += bytesRead;

                    pos += bytesRead;

                    buffer.size += bytesRead;
                }


                /* update position */

                long count = exhausted ? -1L : pos - position;

                // -1 leaves the position unchanged; otherwise it advances, e.g. start 100 and end
                // of file after 50 bytes give pos 150, count 50 and a new position of 150.
                if (count != -1L) {
                    this.position += count;
                }

                return count;
            }

            return 0L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked IO errors without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // the cast to T is erased at runtime, so the checked exception is rethrown without a
        // throws clause; the return type lets callers write throw.
        throw (T) thrown;
    }
}
