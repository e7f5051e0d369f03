// Stand-in for a renamed kotlinx.coroutines flow source (a StateFlow-like value a subscriber reads).
package unnamed;

public interface Source {
    Object getValue();
}
