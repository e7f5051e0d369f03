// Stand-in for a Compose lazy-layout item provider (renamed; the owner SwitchLambda kind 6 restarts): composes the item at index.
package unnamed;

public interface Effect {
    void renderItem(int index, Object key, ScopeState composer, int changed);
}
