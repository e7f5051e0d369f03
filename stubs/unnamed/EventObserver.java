// Stand-in for androidx.lifecycle's LifecycleEventObserver (renamed): told each lifecycle event.
package unnamed;

public interface EventObserver {
    void onEvent(LifecycleSource source, LifecycleEvent event);
}
