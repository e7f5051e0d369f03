// Stand-in for okio's JvmFileHandle (renamed): a RandomAccessFile shared by the sources opened on it, closed with the last one.
package unnamed;

import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public class FileHandle {
    public final ReentrantLock lock = new ReentrantLock();
    public final RandomAccessFile randomAccessFile;
    /** Sources and sinks still open on this handle. */
    public int openStreamCount;
    /** Whether the handle itself was closed. */
    public boolean closed;

    public FileHandle(RandomAccessFile randomAccessFile) {
        this.randomAccessFile = randomAccessFile;
    }
}
