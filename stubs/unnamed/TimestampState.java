// Stand-in for media3's AudioTimestampPoller (renamed): the timestamp state (0 initializing, 1 timestamp, 2 advancing, 3 none, 4 error) and how often to poll in each.
package unnamed;

public final class TimestampState {
    public final TimestampPair pair;
    /** The sample rate. */
    public final int scale;
    public final ListenerHolder listener;
    public byte mode;
    public long lastCheckUs;
    public long checkIntervalUs;
    public long anchorFrames;
    public long anchorUs;
    /** When the state last went back to initializing. */
    public long lastStateChangeUs;

    public TimestampState(TimestampPair pair, int sampleRate, ListenerHolder listener) {
        this.pair = pair;
        this.scale = sampleRate;
        this.listener = listener;
        setMode(0);
    }

    public void setMode(int mode) {
        this.mode = (byte) mode;
        switch (mode) {
            case 0:
                lastCheckUs = 0L;
                anchorFrames = -1L;
                lastStateChangeUs = System.nanoTime() / 1000L;
                checkIntervalUs = 10000L;
                break;
            case 1:
                checkIntervalUs = 10000L;
                break;
            case 2:
            case 3:
                checkIntervalUs = 10000000L;
                break;
            default:
                checkIntervalUs = 500000L;
        }
    }
}
