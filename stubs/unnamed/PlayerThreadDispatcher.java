// Stand-in for a renamed media3 event handler (a HandlerWrapper's post): runs a task on the player's thread.
package unnamed;

public interface PlayerThreadDispatcher {
    void dispatch(Runnable task);
}
