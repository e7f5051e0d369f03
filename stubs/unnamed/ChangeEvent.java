// Stand-in for the renamed change event SwitchFunction kind 12 receives (it only stops its countdown).
package unnamed;

public class ChangeEvent {
}
