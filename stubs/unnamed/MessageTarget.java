// Stand-in for media3's PlayerMessage.Target (renamed).
package unnamed;

public interface MessageTarget {
    void handleMessage(int messageType, Object message) throws PlaybackException;
}
