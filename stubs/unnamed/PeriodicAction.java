// Stand-in for a renamed library poller: poll() runs one check.
package unnamed;

public abstract class PeriodicAction {
    public abstract void poll();
}
