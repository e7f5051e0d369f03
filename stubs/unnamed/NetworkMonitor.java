// Stand-in for a renamed network observer (receives ConnectivityManager callbacks).
package unnamed;

import android.net.Network;

public interface NetworkMonitor {
    void updateNetwork(Network network, boolean available);
}
