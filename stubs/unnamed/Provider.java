// Stand-in for a renamed Compose provider of a current value (a CompositionLocal's current, read outside composition).
package unnamed;

public interface Provider {
    Object current();
}
