// Stand-in for androidx.lifecycle's LifecycleOwner (renamed): what has a lifecycle.
package unnamed;

public interface LifecycleSource {
    IntHelper getLifecycle();
}
