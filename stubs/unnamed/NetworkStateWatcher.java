// Stand-in for media3's NetworkTypeObserver (renamed): the current network type, sent to weakly held listeners.
package unnamed;

import java.lang.ref.WeakReference;

public class NetworkStateWatcher {
    /** Reads the current network type (C.NETWORK_TYPE_*). */
    public interface TypeSource {
        int currentType();
    }

    public WeakReference ref;
    public TypeSource typeSource;
    /** NetworkTypeObserver's background executor, where the network type is read. */
    public final java.util.concurrent.Executor executor = java.util.concurrent.Executors.newSingleThreadExecutor();
    /** The last network type read (C.NETWORK_TYPE_*). */
    public int networkType;

    /** NetworkTypeObserver.updateNetworkType: keeps the type read. */
    public synchronized void updateType(int type) {
        this.networkType = type;
    }
}
