// Stand-in for a renamed library timer that SwitchFunction kind 12 stops on a change: a delayed run on the main looper.
package unnamed;

public class Countdown {
    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    private final Runnable action;

    public Countdown(Runnable action) {
        this.action = action;
    }

    public void stop() {
        handler.removeCallbacks(action);
    }
}
