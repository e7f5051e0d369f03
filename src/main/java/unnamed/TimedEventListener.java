/*
 * Callback that receives each event together with its time as a long.
 */
package unnamed;

public interface TimedEventListener {
    void onEvent(long time, TimedEvent event);
}
