// Stand-in for the renamed change notice SwitchFunction kind 14 receives before it tells every listener.
package unnamed;

public class ChangeSource {
}
