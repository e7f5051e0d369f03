// Stand-in for a Compose content owner (renamed; the one SwitchLambda kind 2 restarts): composes its content for value.
package unnamed;

public interface Painter {
    void paint(Object value, ScopeState composer, int changed);
}
