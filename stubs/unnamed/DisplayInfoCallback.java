// Stand-in for media3's NetworkTypeObserver.Api31.DisplayInfoCallback (renamed): reports 5G NSA (10) or 4G (5) from the telephony display info.
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkStateWatcher observer;

    public DisplayInfoCallback(NetworkStateWatcher observer) {
        this.observer = observer;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int override = info.getOverrideNetworkType();
        boolean is5gNsa = override == 3 || override == 4 || override == 5;
        observer.updateType(is5gNsa ? 10 : 5);
    }
}
