// Stand-in for a renamed library holder of one deferred Runnable (run once, then cleared).
package unnamed;

public class DeferredRunnable {
    public Runnable pending;
}
