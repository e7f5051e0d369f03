// Stand-in for a renamed Compose node interface that ObservableState implements: a node told each new value.
package unnamed;

public interface ValueListener {
    void setValue(StateValue value);
}
