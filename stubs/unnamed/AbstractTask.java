// Stand-in for okhttp3.internal.concurrent.Task (renamed): a named unit of work for a task queue; perform() runs it once and returns the delay until the next run, or -1.
package unnamed;

public abstract class AbstractTask {
    public final String name;
    public final boolean cancelable;

    public AbstractTask(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
    }

    public abstract long perform();

    @Override
    public String toString() {
        return name;
    }
}
