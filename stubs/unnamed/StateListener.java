// Stand-in for media3's audio sink listener (renamed): told when the sink's state changes.
package unnamed;

public interface StateListener {
    void onStateChanged(SinkState state);
}
