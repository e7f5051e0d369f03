// Stand-in for media3's audio sink states (renamed); only the error state is set.
package unnamed;

public enum SinkState {
    ERROR
}
