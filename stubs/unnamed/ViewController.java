// Stand-in for a renamed library view controller whose updater is flushed.
package unnamed;

public class ViewController {
    /** Pending updates. */
    public interface Updater {
        void flush();
    }

    public Updater updater;
}
