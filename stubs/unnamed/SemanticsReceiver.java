// Stand-in for Compose ui.semantics' SemanticsPropertyReceiver (renamed): takes semantics properties by key.
package unnamed;

public interface SemanticsReceiver {
    void set(Object key, Object value);

    /** set under the name SwitchFunction kind 3 calls. */
    default void put(Object key, Object value) {
        set(key, value);
    }
}
