// Stand-in for media3's routing-change listener (renamed): records the newly routed device in its monitor.
package unnamed;

import android.media.AudioRouting;

public final class RoutingChangedListener implements AudioRouting.OnRoutingChangedListener {
    public final RoutingMonitor monitor;

    public RoutingChangedListener(RoutingMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onRoutingChanged(AudioRouting router) {
        if (router.getRoutedDevice() != null) monitor.routedDevice = router.getRoutedDevice();
    }
}
