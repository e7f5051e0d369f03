// Stand-in for the renamed Compose value a StateRef's state is updated with (SwitchFunction kind 2); callers only pass it on.
package unnamed;

public class Value {
}
