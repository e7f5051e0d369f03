// Stand-in for Compose runtime's ValueHolder (renamed): a composition local's value, read in a composition.
package unnamed;

public interface MutableValue {
    Object getValue(ScopeState composer);
}
