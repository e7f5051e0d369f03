// Stand-in for a Compose lazy-layout item provider (renamed; the owner SwitchLambda kinds 5 and 7 restart): composes the item at index.
package unnamed;

public interface Renderer {
    void render(int index, Object key, ScopeState composer, int changed);
}
