// Stand-in for media3's ListenerSet.Event (renamed): an action run on one listener.
package unnamed;

public interface ObjectConsumer {
    void a(Object listener);
}
