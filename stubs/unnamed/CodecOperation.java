// Stand-in for a renamed codec operation that a CodecCallbacks adapter runs (runSafely).
package unnamed;

public interface CodecOperation {
    void run() throws CodecOperationException;
}
