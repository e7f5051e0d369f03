// Stand-in for a renamed library listener that AppStrings implements: receives a buffer of pending events.
package unnamed;

public interface BufferEventListener {
    void onEvent(EventBuffer buffer);
}
