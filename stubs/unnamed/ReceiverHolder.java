// Stand-in for a renamed media3 listener of network type changes: holds the bandwidth meter.
package unnamed;

public class ReceiverHolder {
    public NetworkStateTracker tracker;
}
