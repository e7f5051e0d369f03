// Stand-in for Compose foundation's PrefetchHandle (renamed): a scheduled prefetch that can be cancelled.
package unnamed;

public interface Task {
    void cancel();
}
