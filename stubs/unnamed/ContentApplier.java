// Stand-in for a Compose content owner (renamed; the one SwitchLambda's default kind restarts): composes its content for value.
package unnamed;

public interface ContentApplier {
    void apply(Object value, ScopeState composer, int changed);
}
