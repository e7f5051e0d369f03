/*
 * Forwards ConnectivityManager network callbacks to the monitor: onAvailable passes the network
 * with true, and onLost passes it with false.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkListener extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor monitor;

    public NetworkListener(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onAvailable(Network network) {
        this.monitor.updateNetwork(network, true);
    }

    @Override
    public void onLost(Network network) {
        this.monitor.updateNetwork(network, false);
    }
}
