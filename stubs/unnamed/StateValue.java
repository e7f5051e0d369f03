// Stand-in for the renamed value an ObservableState node reports to its listener; nothing reads into it.
package unnamed;

public class StateValue {
}
