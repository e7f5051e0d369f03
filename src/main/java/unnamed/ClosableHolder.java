package unnamed;

import java.util.Collection;
import java.util.Iterator;

/**
 * Holds a [ClosableRegistry]; close() closes its resources once and then calls onCleared().
 */
public abstract class ClosableHolder {
  public final ClosableRegistry registry = new ClosableRegistry();

  /**
   * Resources are closed only once, but onCleared runs on every call, including repeated ones.
   */
  public final void close() {
    ClosableRegistry registry = this.registry;
    if (!registry.closed) {
      registry.closed = true;
      synchronized (registry.lock) {
        // Keyed resources close first, then the list. Only the list is cleared afterwards.
        for (AutoCloseable closeable : (Collection<AutoCloseable>) registry.keyedCloseables.values()) {
          ClosableRegistry.closeResource(closeable);
        }
        Iterator iterator = registry.closeables.iterator();
        while (iterator.hasNext()) {
          ClosableRegistry.closeResource((AutoCloseable) iterator.next());
        }
        registry.closeables.clear();
      }
    }
    this.onCleared();
  }

  public void onCleared() {
    // Hook for subclasses; does nothing by default.
  }
}
