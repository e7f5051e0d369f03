// Stand-in for media3's OnRoutingChangedApi24 (renamed): follows the device an AudioTrack is routed to.
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;
import android.os.Handler;

public final class RoutingMonitor {
    public AudioTrack track;
    public ListenerHolder listener;
    public Handler handler;
    public RoutingChangedListener routingListener;
    public AudioDeviceInfo routedDevice;
}
